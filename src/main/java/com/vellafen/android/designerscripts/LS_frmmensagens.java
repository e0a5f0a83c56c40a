/*
 * Positions six views at fixed fractions of the given width and height, after setting a scale rate
 * and scaling all views. A full-width panel covers the top nine tenths of the height, with an
 * entry area near the top, a large band holding another view, and a button at the bottom. Every
 * key looked up must exist in the map, or the .vw access throws.
 */
package com.vellafen.android.designerscripts;

//Places each view of the layout at fixed fractions of the available width and height.
public class LS_frmmensagens{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>_views,int _width,int _height,float _scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
//pnmensagem
_views.get("pnmensagem").vw.setLeft((int)((0d*_width)+(0-(0d*_width))*(0)/100));
_views.get("pnmensagem").vw.setWidth((int)((1d*_width)+(0-(0d*_width))*(100)/100-((0d*_width)+(0-(0d*_width))*(0)/100)));
_views.get("pnmensagem").vw.setTop((int)((0d*_height)+(0-(0d*_height))*(0)/100));
_views.get("pnmensagem").vw.setHeight((int)((0.9d*_height)+(0-(0.9d*_height))*(0)/100-((0d*_height)+(0-(0d*_height))*(0)/100)));
//lblmensagem
_views.get("lblmensagem").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("lblmensagem").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("lblmensagem").vw.setTop((int)((0.01d*_height)+(0-(0.01d*_height))*(0)/100));
_views.get("lblmensagem").vw.setHeight((int)((0.2d*_height)+(0-(0.2d*_height))*(0)/100-((0.01d*_height)+(0-(0.01d*_height))*(0)/100)));
//txtmensagem
_views.get("txtmensagem").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("txtmensagem").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("txtmensagem").vw.setTop((int)((0.03d*_height)+(0-(0.03d*_height))*(0)/100));
// The field starts at 0.03, inside the label's band from 0.01 to 0.2, and shares its bottom, so it
// is 0.17 of the height tall: 326 (from 326.4) when _height is 1920.
_views.get("txtmensagem").vw.setHeight((int)((0.2d*_height)+(0-(0.2d*_height))*(0)/100-((0.03d*_height)+(0-(0.03d*_height))*(0)/100)));
//lblmensagens
_views.get("lblmensagens").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("lblmensagens").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("lblmensagens").vw.setTop((int)((0.21d*_height)+(0-(0.21d*_height))*(0)/100));
_views.get("lblmensagens").vw.setHeight((int)((0.84d*_height)+(0-(0.84d*_height))*(0)/100-((0.21d*_height)+(0-(0.21d*_height))*(0)/100)));
//wvmensagens
_views.get("wvmensagens").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("wvmensagens").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("wvmensagens").vw.setTop((int)((0.23d*_height)+(0-(0.23d*_height))*(0)/100));
// This view lies inside the previous view's band from 0.21 to 0.84, running from 0.23 to 0.83.
_views.get("wvmensagens").vw.setHeight((int)((0.83d*_height)+(0-(0.83d*_height))*(0)/100-((0.23d*_height)+(0-(0.23d*_height))*(0)/100)));
//bvoltarmensagem
_views.get("bvoltarmensagem").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("bvoltarmensagem").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
// The fraction 0.8320000000000001 is 0.832 plus a tiny floating-point excess. With _height 1920 it
// gives 1597.44, which truncates to 1597, so the excess has no effect on the pixel value there.
_views.get("bvoltarmensagem").vw.setTop((int)((0.8320000000000001d*_height)+(0-(0.8320000000000001d*_height))*(0)/100));
// Height is 0.897 minus 0.832 of _height. With 1920 that is 1722.24 minus 1597.44, which is 124.8,
// truncated to 124.
_views.get("bvoltarmensagem").vw.setHeight((int)((0.897d*_height)+(0-(0.897d*_height))*(0)/100-((0.8320000000000001d*_height)+(0-(0.8320000000000001d*_height))*(0)/100)));
}
}

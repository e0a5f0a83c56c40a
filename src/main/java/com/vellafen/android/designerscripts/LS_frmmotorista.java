/*
 * Positions a full-width panel, a large view and a button at fixed fractions of the given width
 * and height, after setting a scale rate and scaling all views. Every view named below must exist
 * in the map.
 */
package com.vellafen.android.designerscripts;

//Places each view of the layout at fixed fractions of the available width and height.
public class LS_frmmotorista{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>_views,int _width,int _height,float _scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
//pnmotorista
_views.get("pnmotorista").vw.setLeft((int)((0d*_width)+(0-(0d*_width))*(0)/100));
_views.get("pnmotorista").vw.setWidth((int)((1d*_width)+(0-(0d*_width))*(100)/100-((0d*_width)+(0-(0d*_width))*(0)/100)));
_views.get("pnmotorista").vw.setTop((int)((0d*_height)+(0-(0d*_height))*(0)/100));
_views.get("pnmotorista").vw.setHeight((int)((0.9d*_height)+(0-(0.9d*_height))*(0)/100-((0d*_height)+(0-(0d*_height))*(0)/100)));
//mfmapamotorista
_views.get("mfmapamotorista").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("mfmapamotorista").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("mfmapamotorista").vw.setTop((int)((0.01d*_height)+(0-(0.01d*_height))*(0)/100));
// The large view covers 0.01 to 0.83 of the height. With _height 1920 that gives a top of 19 (from
// 19.2) and a height of 1574, since 1593.6 minus 19.2 is 1574.4.
_views.get("mfmapamotorista").vw.setHeight((int)((0.83d*_height)+(0-(0.83d*_height))*(0)/100-((0.01d*_height)+(0-(0.01d*_height))*(0)/100)));
//bvoltarmotorista
_views.get("bvoltarmotorista").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("bvoltarmotorista").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
// The button fills the rest of the panel's height, from 0.83 to 0.9.
_views.get("bvoltarmotorista").vw.setTop((int)((0.83d*_height)+(0-(0.83d*_height))*(0)/100));
_views.get("bvoltarmotorista").vw.setHeight((int)((0.9d*_height)+(0-(0.9d*_height))*(0)/100-((0.83d*_height)+(0-(0.83d*_height))*(0)/100)));
}
}

/*
 * Positions the views of another screen at fixed fractions of the given width and height, after
 * setting a scale rate and scaling every view. A full-width panel covers the top nine tenths of
 * the height. Below it in order come a title strip, a row shared by a list and two labels, a large
 * view from 0.1 to 0.83 of the height and a bottom button.
 */
package com.vellafen.android.designerscripts;

//Places each view of the layout at fixed fractions of the available width and height.
public class LS_frmacompanhante{

/**
 * Every key looked up below must exist in _views, or the .vw access on the null that get returns
 * throws. Only _width and _height feed the positions.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>_views,int _width,int _height,float _scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
//pnacompanhante
_views.get("pnacompanhante").vw.setLeft((int)((0d*_width)+(0-(0d*_width))*(0)/100));
_views.get("pnacompanhante").vw.setWidth((int)((1d*_width)+(0-(0d*_width))*(100)/100-((0d*_width)+(0-(0d*_width))*(0)/100)));
_views.get("pnacompanhante").vw.setTop((int)((0d*_height)+(0-(0d*_height))*(0)/100));
_views.get("pnacompanhante").vw.setHeight((int)((0.9d*_height)+(0-(0.9d*_height))*(0)/100-((0d*_height)+(0-(0d*_height))*(0)/100)));
//lblmotoristaacompanhante
_views.get("lblmotoristaacompanhante").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("lblmotoristaacompanhante").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("lblmotoristaacompanhante").vw.setTop((int)((0.01d*_height)+(0-(0.01d*_height))*(0)/100));
_views.get("lblmotoristaacompanhante").vw.setHeight((int)((0.04d*_height)+(0-(0.04d*_height))*(0)/100-((0.01d*_height)+(0-(0.01d*_height))*(0)/100)));
//lvmotoristas
_views.get("lvmotoristas").vw.setLeft((int)((0.02d*_width)+(0-(0.02d*_width))*(0)/100));
_views.get("lvmotoristas").vw.setWidth((int)((0.98d*_width)+(0-(0.98d*_width))*(0)/100-((0.02d*_width)+(0-(0.02d*_width))*(0)/100)));
_views.get("lvmotoristas").vw.setTop((int)((0.05d*_height)+(0-(0.05d*_height))*(0)/100));
// The list and the two labels that follow all take the band from 0.05 to 0.1 of the height. The
// list spans 0.02 to 0.98 of the width, so it covers the same area as the two labels, which split
// the row at 0.5.
_views.get("lvmotoristas").vw.setHeight((int)((0.1d*_height)+(0-(0.1d*_height))*(0)/100-((0.05d*_height)+(0-(0.05d*_height))*(0)/100)));
//lblvelocidade
_views.get("lblvelocidade").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("lblvelocidade").vw.setWidth((int)((0.5d*_width)+(0-(0.5d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("lblvelocidade").vw.setTop((int)((0.05d*_height)+(0-(0.05d*_height))*(0)/100));
_views.get("lblvelocidade").vw.setHeight((int)((0.1d*_height)+(0-(0.1d*_height))*(0)/100-((0.05d*_height)+(0-(0.05d*_height))*(0)/100)));
//lblhora
_views.get("lblhora").vw.setLeft((int)((0.5d*_width)+(0-(0.5d*_width))*(0)/100));
// Left is 0.5 of the width and width is 0.99 minus 0.5. With _width 1080 that gives a left of 540
// and a width of 529 (from 529.2), ending at 1069.
_views.get("lblhora").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.5d*_width)+(0-(0.5d*_width))*(0)/100)));
_views.get("lblhora").vw.setTop((int)((0.05d*_height)+(0-(0.05d*_height))*(0)/100));
_views.get("lblhora").vw.setHeight((int)((0.1d*_height)+(0-(0.1d*_height))*(0)/100-((0.05d*_height)+(0-(0.05d*_height))*(0)/100)));
//mfmapaacompanhante
_views.get("mfmapaacompanhante").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("mfmapaacompanhante").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("mfmapaacompanhante").vw.setTop((int)((0.1d*_height)+(0-(0.1d*_height))*(0)/100));
_views.get("mfmapaacompanhante").vw.setHeight((int)((0.83d*_height)+(0-(0.83d*_height))*(0)/100-((0.1d*_height)+(0-(0.1d*_height))*(0)/100)));
//bvoltaracompanhante
_views.get("bvoltaracompanhante").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("bvoltaracompanhante").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("bvoltaracompanhante").vw.setTop((int)((0.83d*_height)+(0-(0.83d*_height))*(0)/100));
// The button runs from 0.83 to 0.9 of the height, so its bottom meets the panel's bottom. With
// _height 1920 it starts at 1593 and is 134 tall (134.4 truncated).
_views.get("bvoltaracompanhante").vw.setHeight((int)((0.9d*_height)+(0-(0.9d*_height))*(0)/100-((0.83d*_height)+(0-(0.83d*_height))*(0)/100)));
}
}

/*
 * Lays out a form screen of labels, input fields and buttons, each at fixed fractions of the given
 * width and height. The method sets a scale rate, scales every view and makes the panel visible,
 * then overwrites each view's left, top, width and height in turn. Views run downward in
 * label-and-field pairs from 0.01 to 0.47 of the height. After them come one full-width button and
 * a row of three buttons between 0.55 and 0.61.
 */
package com.vellafen.android.designerscripts;

import anywheresoftware.b4a.BA;

//Places each view of the layout at fixed fractions of the available width and height.
public class LS_frmcadusuario{

/**
 * All keys used below, including the panel's, which is read five times, must be in _views, or the
 * .vw access on a null entry throws. Positions come from _width and _height alone.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>_views,int _width,int _height,float _scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
//pncadusuario
_views.get("pncadusuario").vw.setVisible(BA.parseBoolean("true"));
_views.get("pncadusuario").vw.setLeft((int)((0d*_width)+(0-(0d*_width))*(0)/100));
_views.get("pncadusuario").vw.setWidth((int)((1d*_width)+(0-(0d*_width))*(100)/100-((0d*_width)+(0-(0d*_width))*(0)/100)));
_views.get("pncadusuario").vw.setTop((int)((0d*_height)+(0-(0d*_height))*(0)/100));
_views.get("pncadusuario").vw.setHeight((int)((0.9d*_height)+(0-(0.9d*_height))*(0)/100-((0d*_height)+(0-(0d*_height))*(0)/100)));
//lblemail
_views.get("lblemail").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
// Margins here are 0.005 of the width on each side. With _width 1080, left is 5.4 truncated to 5,
// and width is 0.99 of the width, 1069.2 truncated to 1069, so the right edge is at 1074.
_views.get("lblemail").vw.setWidth((int)((0.995d*_width)+(0-(0.995d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("lblemail").vw.setTop((int)((0.01d*_height)+(0-(0.01d*_height))*(0)/100));
_views.get("lblemail").vw.setHeight((int)((0.07d*_height)+(0-(0.07d*_height))*(0)/100-((0.01d*_height)+(0-(0.01d*_height))*(0)/100)));
//txtemail
_views.get("txtemail").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("txtemail").vw.setWidth((int)((0.995d*_width)+(0-(0.995d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
// Each label and its field overlap. The label spans 0.01 to 0.07 and the field 0.02 to 0.08, so
// the field sits 0.01 of the height lower with the same 0.06 height, and every later pair keeps
// this offset.
_views.get("txtemail").vw.setTop((int)((0.02d*_height)+(0-(0.02d*_height))*(0)/100));
_views.get("txtemail").vw.setHeight((int)((0.08d*_height)+(0-(0.08d*_height))*(0)/100-((0.02d*_height)+(0-(0.02d*_height))*(0)/100)));
//lblnome
_views.get("lblnome").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("lblnome").vw.setWidth((int)((0.995d*_width)+(0-(0.995d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("lblnome").vw.setTop((int)((0.08d*_height)+(0-(0.08d*_height))*(0)/100));
_views.get("lblnome").vw.setHeight((int)((0.14d*_height)+(0-(0.14d*_height))*(0)/100-((0.08d*_height)+(0-(0.08d*_height))*(0)/100)));
//txtnome
_views.get("txtnome").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("txtnome").vw.setWidth((int)((0.995d*_width)+(0-(0.995d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("txtnome").vw.setTop((int)((0.09d*_height)+(0-(0.09d*_height))*(0)/100));
_views.get("txtnome").vw.setHeight((int)((0.15d*_height)+(0-(0.15d*_height))*(0)/100-((0.09d*_height)+(0-(0.09d*_height))*(0)/100)));
//lblnomeexibir
_views.get("lblnomeexibir").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("lblnomeexibir").vw.setWidth((int)((0.995d*_width)+(0-(0.995d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("lblnomeexibir").vw.setTop((int)((0.16d*_height)+(0-(0.16d*_height))*(0)/100));
_views.get("lblnomeexibir").vw.setHeight((int)((0.22d*_height)+(0-(0.22d*_height))*(0)/100-((0.16d*_height)+(0-(0.16d*_height))*(0)/100)));
//txtnomeexibir
_views.get("txtnomeexibir").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("txtnomeexibir").vw.setWidth((int)((0.995d*_width)+(0-(0.995d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("txtnomeexibir").vw.setTop((int)((0.17d*_height)+(0-(0.17d*_height))*(0)/100));
_views.get("txtnomeexibir").vw.setHeight((int)((0.23d*_height)+(0-(0.23d*_height))*(0)/100-((0.17d*_height)+(0-(0.17d*_height))*(0)/100)));
//lblnascimento
_views.get("lblnascimento").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
// From here the label-and-field pairs end at 0.55 of the width instead of 0.995. With _width 1080
// that is 594 minus 5.4, a width of 588 (from 588.6).
_views.get("lblnascimento").vw.setWidth((int)((0.55d*_width)+(0-(0.55d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("lblnascimento").vw.setTop((int)((0.24d*_height)+(0-(0.24d*_height))*(0)/100));
_views.get("lblnascimento").vw.setHeight((int)((0.3d*_height)+(0-(0.3d*_height))*(0)/100-((0.24d*_height)+(0-(0.24d*_height))*(0)/100)));
//txtnascimento
_views.get("txtnascimento").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("txtnascimento").vw.setWidth((int)((0.55d*_width)+(0-(0.55d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("txtnascimento").vw.setTop((int)((0.25d*_height)+(0-(0.25d*_height))*(0)/100));
_views.get("txtnascimento").vw.setHeight((int)((0.31d*_height)+(0-(0.31d*_height))*(0)/100-((0.25d*_height)+(0-(0.25d*_height))*(0)/100)));
//lblcelular
_views.get("lblcelular").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("lblcelular").vw.setWidth((int)((0.55d*_width)+(0-(0.55d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("lblcelular").vw.setTop((int)((0.32d*_height)+(0-(0.32d*_height))*(0)/100));
_views.get("lblcelular").vw.setHeight((int)((0.38d*_height)+(0-(0.38d*_height))*(0)/100-((0.32d*_height)+(0-(0.32d*_height))*(0)/100)));
//txtcelular
_views.get("txtcelular").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("txtcelular").vw.setWidth((int)((0.55d*_width)+(0-(0.55d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("txtcelular").vw.setTop((int)((0.33d*_height)+(0-(0.33d*_height))*(0)/100));
_views.get("txtcelular").vw.setHeight((int)((0.39d*_height)+(0-(0.39d*_height))*(0)/100-((0.33d*_height)+(0-(0.33d*_height))*(0)/100)));
//lblsenha
_views.get("lblsenha").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("lblsenha").vw.setWidth((int)((0.55d*_width)+(0-(0.55d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("lblsenha").vw.setTop((int)((0.4d*_height)+(0-(0.4d*_height))*(0)/100));
_views.get("lblsenha").vw.setHeight((int)((0.46d*_height)+(0-(0.46d*_height))*(0)/100-((0.4d*_height)+(0-(0.4d*_height))*(0)/100)));
//txtsenha
_views.get("txtsenha").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("txtsenha").vw.setWidth((int)((0.55d*_width)+(0-(0.55d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("txtsenha").vw.setTop((int)((0.41d*_height)+(0-(0.41d*_height))*(0)/100));
_views.get("txtsenha").vw.setHeight((int)((0.47d*_height)+(0-(0.47d*_height))*(0)/100-((0.41d*_height)+(0-(0.41d*_height))*(0)/100)));
//bmudar
_views.get("bmudar").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("bmudar").vw.setWidth((int)((0.995d*_width)+(0-(0.995d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("bmudar").vw.setTop((int)((0.48d*_height)+(0-(0.48d*_height))*(0)/100));
// This button spans the full inner width in the band from 0.48 to 0.54, just below the last field,
// which ends at 0.47.
_views.get("bmudar").vw.setHeight((int)((0.54d*_height)+(0-(0.54d*_height))*(0)/100-((0.48d*_height)+(0-(0.48d*_height))*(0)/100)));
//bnovo
_views.get("bnovo").vw.setLeft((int)((0.005d*_width)+(0-(0.005d*_width))*(0)/100));
_views.get("bnovo").vw.setWidth((int)((0.33d*_width)+(0-(0.33d*_width))*(0)/100-((0.005d*_width)+(0-(0.005d*_width))*(0)/100)));
_views.get("bnovo").vw.setTop((int)((0.55d*_height)+(0-(0.55d*_height))*(0)/100));
_views.get("bnovo").vw.setHeight((int)((0.61d*_height)+(0-(0.61d*_height))*(0)/100-((0.55d*_height)+(0-(0.55d*_height))*(0)/100)));
//bgravar
_views.get("bgravar").vw.setLeft((int)((0.33d*_width)+(0-(0.33d*_width))*(0)/100));
_views.get("bgravar").vw.setWidth((int)((0.66d*_width)+(0-(0.66d*_width))*(0)/100-((0.33d*_width)+(0-(0.33d*_width))*(0)/100)));
_views.get("bgravar").vw.setTop((int)((0.55d*_height)+(0-(0.55d*_height))*(0)/100));
_views.get("bgravar").vw.setHeight((int)((0.61d*_height)+(0-(0.61d*_height))*(0)/100-((0.55d*_height)+(0-(0.55d*_height))*(0)/100)));
//bvoltarcadusuario
_views.get("bvoltarcadusuario").vw.setLeft((int)((0.66d*_width)+(0-(0.66d*_width))*(0)/100));
// The last button runs from 0.66 to 0.995 of the width. With _width 1080 that is a left of 712 and
// a width of 361 (from 361.8), ending at 1073.
_views.get("bvoltarcadusuario").vw.setWidth((int)((0.995d*_width)+(0-(0.995d*_width))*(0)/100-((0.66d*_width)+(0-(0.66d*_width))*(0)/100)));
_views.get("bvoltarcadusuario").vw.setTop((int)((0.55d*_height)+(0-(0.55d*_height))*(0)/100));
// With _height 1920 the row starts at 1056, and each button is 115 tall (from 115.2).
_views.get("bvoltarcadusuario").vw.setHeight((int)((0.61d*_height)+(0-(0.61d*_height))*(0)/100-((0.55d*_height)+(0-(0.55d*_height))*(0)/100)));
}
}

/*
 * Positions a panel and five views at fixed fractions of the given width and height, after setting
 * a scale rate and scaling all views. The panel here is inset, unlike the full-width panels of the
 * other screens: it runs from 0.03 to 0.97 of the width and from 0.1 to 0.46 of the height. Every
 * key looked up must exist in the map, or the .vw access throws.
 */
package com.vellafen.android.designerscripts;

//Places each view of the layout at fixed fractions of the available width and height.
public class LS_frmlogin{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>_views,int _width,int _height,float _scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
//pnlogin
_views.get("pnlogin").vw.setLeft((int)((0.03d*_width)+(0-(0.03d*_width))*(0)/100));
// With _width 1080 the panel starts at 32 (from 32.4) and is 1015 wide, since 1047.6 minus 32.4 is
// 1015.2.
_views.get("pnlogin").vw.setWidth((int)((0.97d*_width)+(0-(0.97d*_width))*(0)/100-((0.03d*_width)+(0-(0.03d*_width))*(0)/100)));
_views.get("pnlogin").vw.setTop((int)((0.1d*_height)+(0-(0.1d*_height))*(0)/100));
// With _height 1920 the panel starts at 192 and is 691 tall, since 883.2 minus 192 is 691.2.
_views.get("pnlogin").vw.setHeight((int)((0.46d*_height)+(0-(0.46d*_height))*(0)/100-((0.1d*_height)+(0-(0.1d*_height))*(0)/100)));
//lbllabeltitulo
_views.get("lbllabeltitulo").vw.setLeft((int)((0.04d*_width)+(0-(0.04d*_width))*(0)/100));
_views.get("lbllabeltitulo").vw.setWidth((int)((0.9d*_width)+(0-(0.9d*_width))*(0)/100-((0.04d*_width)+(0-(0.04d*_width))*(0)/100)));
_views.get("lbllabeltitulo").vw.setTop((int)((0.01d*_height)+(0-(0.01d*_height))*(0)/100));
_views.get("lbllabeltitulo").vw.setHeight((int)((0.06d*_height)+(0-(0.06d*_height))*(0)/100-((0.01d*_height)+(0-(0.01d*_height))*(0)/100)));
//lblloginemail
_views.get("lblloginemail").vw.setLeft((int)((0.04d*_width)+(0-(0.04d*_width))*(0)/100));
_views.get("lblloginemail").vw.setWidth((int)((0.9d*_width)+(0-(0.9d*_width))*(0)/100-((0.04d*_width)+(0-(0.04d*_width))*(0)/100)));
_views.get("lblloginemail").vw.setTop((int)((0.06d*_height)+(0-(0.06d*_height))*(0)/100));
// The label spans 0.06 to 0.13 of the height and the field after it spans 0.08 to 0.14, so the two
// overlap from 0.08 to 0.13.
_views.get("lblloginemail").vw.setHeight((int)((0.13d*_height)+(0-(0.13d*_height))*(0)/100-((0.06d*_height)+(0-(0.06d*_height))*(0)/100)));
//txtloginemail
_views.get("txtloginemail").vw.setLeft((int)((0.04d*_width)+(0-(0.04d*_width))*(0)/100));
_views.get("txtloginemail").vw.setWidth((int)((0.9d*_width)+(0-(0.9d*_width))*(0)/100-((0.04d*_width)+(0-(0.04d*_width))*(0)/100)));
_views.get("txtloginemail").vw.setTop((int)((0.08d*_height)+(0-(0.08d*_height))*(0)/100));
_views.get("txtloginemail").vw.setHeight((int)((0.14d*_height)+(0-(0.14d*_height))*(0)/100-((0.08d*_height)+(0-(0.08d*_height))*(0)/100)));
//lblloginsenha
_views.get("lblloginsenha").vw.setLeft((int)((0.04d*_width)+(0-(0.04d*_width))*(0)/100));
_views.get("lblloginsenha").vw.setWidth((int)((0.5d*_width)+(0-(0.5d*_width))*(0)/100-((0.04d*_width)+(0-(0.04d*_width))*(0)/100)));
_views.get("lblloginsenha").vw.setTop((int)((0.16d*_height)+(0-(0.16d*_height))*(0)/100));
_views.get("lblloginsenha").vw.setHeight((int)((0.23d*_height)+(0-(0.23d*_height))*(0)/100-((0.16d*_height)+(0-(0.16d*_height))*(0)/100)));
//txtloginsenha
_views.get("txtloginsenha").vw.setLeft((int)((0.04d*_width)+(0-(0.04d*_width))*(0)/100));
// This pair is narrower and ends at 0.5 of the width. With _width 1080 the width is 540 minus
// 43.2, which is 496.8 truncated to 496.
_views.get("txtloginsenha").vw.setWidth((int)((0.5d*_width)+(0-(0.5d*_width))*(0)/100-((0.04d*_width)+(0-(0.04d*_width))*(0)/100)));
_views.get("txtloginsenha").vw.setTop((int)((0.18d*_height)+(0-(0.18d*_height))*(0)/100));
_views.get("txtloginsenha").vw.setHeight((int)((0.24d*_height)+(0-(0.24d*_height))*(0)/100-((0.18d*_height)+(0-(0.18d*_height))*(0)/100)));
//bloginmudarusuario
_views.get("bloginmudarusuario").vw.setLeft((int)((0.04d*_width)+(0-(0.04d*_width))*(0)/100));
_views.get("bloginmudarusuario").vw.setWidth((int)((0.9d*_width)+(0-(0.9d*_width))*(0)/100-((0.04d*_width)+(0-(0.04d*_width))*(0)/100)));
_views.get("bloginmudarusuario").vw.setTop((int)((0.26d*_height)+(0-(0.26d*_height))*(0)/100));
// The button has the tallest band here, 0.26 to 0.34 of the height, which with _height 1920 makes
// it 153 tall (from 153.6).
_views.get("bloginmudarusuario").vw.setHeight((int)((0.34d*_height)+(0-(0.34d*_height))*(0)/100-((0.26d*_height)+(0-(0.26d*_height))*(0)/100)));
}
}

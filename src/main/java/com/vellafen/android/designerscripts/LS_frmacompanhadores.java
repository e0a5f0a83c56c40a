/*
 * Lays out the views of one screen by giving each named view a left, top, width and height that
 * are fixed fractions of the width and height passed in. The single method first sets a scale rate
 * and scales all views, then overwrites the four placement values view by view. A full-width panel
 * spans the top nine tenths of the height, and the other views are stacked downward between 0.01
 * and 0.89 of the height.
 */
package com.vellafen.android.designerscripts;

//Places each view of the layout at fixed fractions of the available width and height.
public class LS_frmacompanhadores{

/**
 * Each view is looked up by name in _views, so every key used below must be present.
 * LinkedHashMap.get returns null for a missing key, and the .vw access after it then throws a
 * NullPointerException, leaving the earlier views already placed. Placement depends only on _width
 * and _height, never on a view's current size.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>_views,int _width,int _height,float _scale){
// The rate is set before scaleAll so that the scaling uses it. Any left, top, width or height that
// scaleAll sets is overwritten by the placements below, so they must run after it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
//pnacompanhadores
_views.get("pnacompanhadores").vw.setLeft((int)((0d*_width)+(0-(0d*_width))*(0)/100));
// The right edge adds (0-0)*100/100, which is zero, so the width is just 1*_width minus a left of
// zero: 1080 when _width is 1080.
_views.get("pnacompanhadores").vw.setWidth((int)((1d*_width)+(0-(0d*_width))*(100)/100-((0d*_width)+(0-(0d*_width))*(0)/100)));
_views.get("pnacompanhadores").vw.setTop((int)((0d*_height)+(0-(0d*_height))*(0)/100));
_views.get("pnacompanhadores").vw.setHeight((int)((0.9d*_height)+(0-(0.9d*_height))*(0)/100-((0d*_height)+(0-(0d*_height))*(0)/100)));
//lblautorizar
_views.get("lblautorizar").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
// Every term of the form (0-(f*_width))*(0)/100 is zero, so the width is (right fraction minus
// left fraction) times _width. For 0.99 and 0.01 with _width 1080 that is 1069.2 minus 10.8, cast
// to 1058. Left is truncated separately, from 10.8 to 10, so the right edge lands at 1068 rather
// than 1069.
_views.get("lblautorizar").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("lblautorizar").vw.setTop((int)((0.01d*_height)+(0-(0.01d*_height))*(0)/100));
_views.get("lblautorizar").vw.setHeight((int)((0.05d*_height)+(0-(0.05d*_height))*(0)/100-((0.01d*_height)+(0-(0.01d*_height))*(0)/100)));
//lblid
_views.get("lblid").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("lblid").vw.setWidth((int)((0.2d*_width)+(0-(0.2d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("lblid").vw.setTop((int)((0.06d*_height)+(0-(0.06d*_height))*(0)/100));
_views.get("lblid").vw.setHeight((int)((0.14d*_height)+(0-(0.14d*_height))*(0)/100-((0.06d*_height)+(0-(0.06d*_height))*(0)/100)));
//lblemail
_views.get("lblemail").vw.setLeft((int)((0.28d*_width)+(0-(0.28d*_width))*(0)/100));
_views.get("lblemail").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.28d*_width)+(0-(0.28d*_width))*(0)/100)));
_views.get("lblemail").vw.setTop((int)((0.06d*_height)+(0-(0.06d*_height))*(0)/100));
_views.get("lblemail").vw.setHeight((int)((0.14d*_height)+(0-(0.14d*_height))*(0)/100-((0.06d*_height)+(0-(0.06d*_height))*(0)/100)));
//txtidautorizar
_views.get("txtidautorizar").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("txtidautorizar").vw.setWidth((int)((0.2d*_width)+(0-(0.2d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("txtidautorizar").vw.setTop((int)((0.08d*_height)+(0-(0.08d*_height))*(0)/100));
_views.get("txtidautorizar").vw.setHeight((int)((0.14d*_height)+(0-(0.14d*_height))*(0)/100-((0.08d*_height)+(0-(0.08d*_height))*(0)/100)));
//lblou
_views.get("lblou").vw.setLeft((int)((0.21d*_width)+(0-(0.21d*_width))*(0)/100));
// This view fills the horizontal gap between the field that ends at 0.2 and the one that starts at
// 0.28. With _width 1080, left is 226.8 truncated to 226, and width is 64.8 truncated to 64.
_views.get("lblou").vw.setWidth((int)((0.27d*_width)+(0-(0.27d*_width))*(0)/100-((0.21d*_width)+(0-(0.21d*_width))*(0)/100)));
_views.get("lblou").vw.setTop((int)((0.08d*_height)+(0-(0.08d*_height))*(0)/100));
_views.get("lblou").vw.setHeight((int)((0.14d*_height)+(0-(0.14d*_height))*(0)/100-((0.08d*_height)+(0-(0.08d*_height))*(0)/100)));
//txtemail
_views.get("txtemail").vw.setLeft((int)((0.28d*_width)+(0-(0.28d*_width))*(0)/100));
_views.get("txtemail").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.28d*_width)+(0-(0.28d*_width))*(0)/100)));
_views.get("txtemail").vw.setTop((int)((0.08d*_height)+(0-(0.08d*_height))*(0)/100));
_views.get("txtemail").vw.setHeight((int)((0.14d*_height)+(0-(0.14d*_height))*(0)/100-((0.08d*_height)+(0-(0.08d*_height))*(0)/100)));
//bprocurar
_views.get("bprocurar").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("bprocurar").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("bprocurar").vw.setTop((int)((0.15d*_height)+(0-(0.15d*_height))*(0)/100));
_views.get("bprocurar").vw.setHeight((int)((0.21d*_height)+(0-(0.21d*_height))*(0)/100-((0.15d*_height)+(0-(0.15d*_height))*(0)/100)));
//lblnome
_views.get("lblnome").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("lblnome").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("lblnome").vw.setTop((int)((0.22d*_height)+(0-(0.22d*_height))*(0)/100));
_views.get("lblnome").vw.setHeight((int)((0.32d*_height)+(0-(0.32d*_height))*(0)/100-((0.22d*_height)+(0-(0.22d*_height))*(0)/100)));
//bconfirmar
_views.get("bconfirmar").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("bconfirmar").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("bconfirmar").vw.setTop((int)((0.33d*_height)+(0-(0.33d*_height))*(0)/100));
_views.get("bconfirmar").vw.setHeight((int)((0.39d*_height)+(0-(0.39d*_height))*(0)/100-((0.33d*_height)+(0-(0.33d*_height))*(0)/100)));
//lblacompanhadores
_views.get("lblacompanhadores").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("lblacompanhadores").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("lblacompanhadores").vw.setTop((int)((0.41d*_height)+(0-(0.41d*_height))*(0)/100));
_views.get("lblacompanhadores").vw.setHeight((int)((0.83d*_height)+(0-(0.83d*_height))*(0)/100-((0.41d*_height)+(0-(0.41d*_height))*(0)/100)));
//lvseguidores
_views.get("lvseguidores").vw.setLeft((int)((0.02d*_width)+(0-(0.02d*_width))*(0)/100));
_views.get("lvseguidores").vw.setWidth((int)((0.98d*_width)+(0-(0.98d*_width))*(0)/100-((0.02d*_width)+(0-(0.02d*_width))*(0)/100)));
_views.get("lvseguidores").vw.setTop((int)((0.45d*_height)+(0-(0.45d*_height))*(0)/100));
_views.get("lvseguidores").vw.setHeight((int)((0.82d*_height)+(0-(0.82d*_height))*(0)/100-((0.45d*_height)+(0-(0.45d*_height))*(0)/100)));
//bsair
_views.get("bsair").vw.setLeft((int)((0.01d*_width)+(0-(0.01d*_width))*(0)/100));
_views.get("bsair").vw.setWidth((int)((0.99d*_width)+(0-(0.99d*_width))*(0)/100-((0.01d*_width)+(0-(0.01d*_width))*(0)/100)));
_views.get("bsair").vw.setTop((int)((0.83d*_height)+(0-(0.83d*_height))*(0)/100));
// The last view ends at 0.89, just above the panel's 0.9. With _height 1920 it starts at 1593
// (from 1593.6) and is 115 tall (from 115.2).
_views.get("bsair").vw.setHeight((int)((0.89d*_height)+(0-(0.89d*_height))*(0)/100-((0.83d*_height)+(0-(0.83d*_height))*(0)/100)));
}
}

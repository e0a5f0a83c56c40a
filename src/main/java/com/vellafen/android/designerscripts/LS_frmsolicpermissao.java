/*
 * Lays out the permission-request form's views. First it sets the scale rate to 0.3 and runs
 * scaleAll over every view. Then it gives each listed view a left, width, top and height as
 * fractions of the given width and height, and these later calls decide the final position and
 * size. Views are looked up by lower-case name, so a name missing from the map makes get return
 * null and the chained vw access throw. Each width or height is the far-edge fraction times the
 * dimension minus the near-edge fraction times the dimension, truncated to int.
 */
package com.vellafen.android.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_frmsolicpermissao {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll so that the scaling pass runs with 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The panel spans the full width and the top 90% of the height. At a height of 1280 that is 1152
// px, and the bottom button row below also ends on this 0.9 line.
views.get("pnsolicpermissao").vw.setLeft((int)(0d * width));
views.get("pnsolicpermissao").vw.setWidth((int)(1d * width - 0d * width));
views.get("pnsolicpermissao").vw.setTop((int)(0d * height));
views.get("pnsolicpermissao").vw.setHeight((int)(0.9d * height - 0d * height));
views.get("pnsolicpermissao").vw.setVisible(BA.parseBoolean("true"));
views.get("lblautorizarid").vw.setLeft((int)(0.01d * width));
views.get("lblautorizarid").vw.setWidth((int)(0.99d * width - 0.01d * width));
// This label's band, 0.27 to 0.47 of the height, holds the ID field, the short label, the e-mail
// field, the name label and the button placed next, all between 0.28 and 0.46.
views.get("lblautorizarid").vw.setTop((int)(0.27d * height));
views.get("lblautorizarid").vw.setHeight((int)(0.47d * height - 0.27d * height));
views.get("txtidautorizar").vw.setLeft((int)(0.02d * width));
// At a width of 720, left is (int)(0.02*720)=14 and width is (int)(144-14.4)=(int)129.6=129. The
// int cast truncates, so edges can drift a pixel from their neighbours.
views.get("txtidautorizar").vw.setWidth((int)(0.2d * width - 0.02d * width));
views.get("txtidautorizar").vw.setTop((int)(0.28d * height));
views.get("txtidautorizar").vw.setHeight((int)(0.34d * height - 0.28d * height));
// The ID field ends at 0.2, where this label starts, and this label ends at 0.26, where the e-mail
// field starts, so the three fill one row edge to edge.
views.get("lblou").vw.setLeft((int)(0.2d * width));
views.get("lblou").vw.setWidth((int)(0.26d * width - 0.2d * width));
views.get("lblou").vw.setTop((int)(0.28d * height));
views.get("lblou").vw.setHeight((int)(0.34d * height - 0.28d * height));
views.get("txtemailautorizar").vw.setLeft((int)(0.26d * width));
views.get("txtemailautorizar").vw.setWidth((int)(0.98d * width - 0.26d * width));
views.get("txtemailautorizar").vw.setTop((int)(0.28d * height));
views.get("txtemailautorizar").vw.setHeight((int)(0.34d * height - 0.28d * height));
views.get("lblnomeautorizar").vw.setLeft((int)(0.02d * width));
views.get("lblnomeautorizar").vw.setWidth((int)(0.7d * width - 0.02d * width));
views.get("lblnomeautorizar").vw.setTop((int)(0.34d * height));
views.get("lblnomeautorizar").vw.setHeight((int)(0.46d * height - 0.34d * height));
views.get("bautorizar").vw.setLeft((int)(0.7d * width));
views.get("bautorizar").vw.setWidth((int)(0.98d * width - 0.7d * width));
views.get("bautorizar").vw.setTop((int)(0.34d * height));
views.get("bautorizar").vw.setHeight((int)(0.46d * height - 0.34d * height));
views.get("lblseguidores").vw.setLeft((int)(0.01d * width));
views.get("lblseguidores").vw.setWidth((int)(0.99d * width - 0.01d * width));
views.get("lblseguidores").vw.setTop((int)(0.48d * height));
views.get("lblseguidores").vw.setHeight((int)(0.83d * height - 0.48d * height));
views.get("lvseguidores").vw.setLeft((int)(0.02d * width));
views.get("lvseguidores").vw.setWidth((int)(0.98d * width - 0.02d * width));
// The list starts 0.03 of the height below the label's top at 0.48 and ends on the same 0.83 line.
views.get("lvseguidores").vw.setTop((int)(0.51d * height));
views.get("lvseguidores").vw.setHeight((int)(0.83d * height - 0.51d * height));
// The two bottom buttons split the width at 0.5 and 0.51 and fill 0.83 to 0.9, directly under the
// list.
views.get("bgravar").vw.setLeft((int)(0.01d * width));
views.get("bgravar").vw.setWidth((int)(0.5d * width - 0.01d * width));
views.get("bgravar").vw.setTop((int)(0.83d * height));
views.get("bgravar").vw.setHeight((int)(0.9d * height - 0.83d * height));
views.get("bvoltarcadusuario").vw.setLeft((int)(0.51d * width));
views.get("bvoltarcadusuario").vw.setWidth((int)(0.99d * width - 0.51d * width));
views.get("bvoltarcadusuario").vw.setTop((int)(0.83d * height));
views.get("bvoltarcadusuario").vw.setHeight((int)(0.9d * height - 0.83d * height));
}
}

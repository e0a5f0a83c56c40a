/*
 * Lays out the start screen by giving each view a left, width, top and height as fractions of the
 * given width and height, after setting the scale rate to 0.3. No scaleAll pass runs here, so only
 * the explicit bounds below change the views. A name absent from the map makes get return null and
 * the following vw access throw.
 */
package com.vellafen.android.designerscripts;

public class LS_telainicial {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The panel covers the full width and the top 90% of the height.
views.get("pninicial").vw.setLeft((int)(0d * width));
views.get("pninicial").vw.setWidth((int)(1d * width - 0d * width));
views.get("pninicial").vw.setTop((int)(0d * height));
views.get("pninicial").vw.setHeight((int)(0.9d * height - 0d * height));
views.get("lblsimi").vw.setLeft((int)(0.02d * width));
views.get("lblsimi").vw.setWidth((int)(0.3d * width - 0.02d * width));
views.get("lblsimi").vw.setTop((int)(0.01d * height));
views.get("lblsimi").vw.setHeight((int)(0.09d * height - 0.01d * height));
views.get("lbltecnologia").vw.setLeft((int)(0.31d * width));
views.get("lbltecnologia").vw.setWidth((int)(0.99d * width - 0.31d * width));
views.get("lbltecnologia").vw.setTop((int)(0.01d * height));
views.get("lbltecnologia").vw.setHeight((int)(0.09d * height - 0.01d * height));
// The web view fills 0.09 to 0.76 of the height, from the bottom of the title row to the top of
// the first button row. At a height of 1280, top is (int)115.2=115 and height is
// (int)(972.8-115.2)=857.
views.get("wvprod").vw.setLeft((int)(0.01d * width));
views.get("wvprod").vw.setWidth((int)(0.99d * width - 0.01d * width));
views.get("wvprod").vw.setTop((int)(0.09d * height));
views.get("wvprod").vw.setHeight((int)(0.76d * height - 0.09d * height));
views.get("bmotorista").vw.setLeft((int)(0.01d * width));
views.get("bmotorista").vw.setWidth((int)(0.5d * width - 0.01d * width));
views.get("bmotorista").vw.setTop((int)(0.76d * height));
views.get("bmotorista").vw.setHeight((int)(0.83d * height - 0.76d * height));
views.get("bacompanhar").vw.setLeft((int)(0.5d * width));
views.get("bacompanhar").vw.setWidth((int)(0.99d * width - 0.5d * width));
views.get("bacompanhar").vw.setTop((int)(0.76d * height));
views.get("bacompanhar").vw.setHeight((int)(0.83d * height - 0.76d * height));
views.get("bcadusuario").vw.setLeft((int)(0.01d * width));
views.get("bcadusuario").vw.setWidth((int)(0.5d * width - 0.01d * width));
// The last row starts at 0.832, a 0.002 gap below the 0.83 end of the row above, and ends at
// 0.898.
views.get("bcadusuario").vw.setTop((int)(0.8320000000000001d * height));
views.get("bcadusuario").vw.setHeight((int)(0.898d * height - 0.8320000000000001d * height));
// This button is centred on the 0.5 line, from 0.34 to 0.66 of the width, and shares the row's
// vertical band with the buttons on either side.
views.get("bmensagens").vw.setLeft((int)(0.34d * width));
views.get("bmensagens").vw.setWidth((int)(0.66d * width - 0.34d * width));
views.get("bmensagens").vw.setTop((int)(0.8320000000000001d * height));
views.get("bmensagens").vw.setHeight((int)(0.898d * height - 0.8320000000000001d * height));
views.get("bsairapp").vw.setLeft((int)(0.5d * width));
views.get("bsairapp").vw.setWidth((int)(0.99d * width - 0.5d * width));
views.get("bsairapp").vw.setTop((int)(0.8320000000000001d * height));
views.get("bsairapp").vw.setHeight((int)(0.898d * height - 0.8320000000000001d * height));
}
}

/*
 * Runs this layout's designer script by setting the layout builder's scale rate to 0.3, then
 * scaling the views in the given map.
 */
package com.renririo.pernakpernikjilbab.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_face{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
}
}

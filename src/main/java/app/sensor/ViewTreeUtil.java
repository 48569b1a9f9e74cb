package app.sensor;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

final class ViewTreeUtil {

	/**
	 * Returns the view and all its descendants, each parent before its children; a view that is
	 * not a group yields a one-element list.
	 */
	public static ArrayList<View> flattenViews(View view) throws Exception {
		if (!(view instanceof ViewGroup)) {
			ArrayList<View> r = new ArrayList<View>();
			r.add(view);
			return r;
		}

		ArrayList<View> result = new ArrayList<View>();
		ViewGroup vg = (ViewGroup) view;
		result.add(view);

		for (int i = 0; i < vg.getChildCount(); i++) {
			ArrayList<View> list = new ArrayList<View>();
			list.addAll(flattenViews(vg.getChildAt(i)));
			result.addAll(list);
		}
		return result;
	}

}

/*
 * Supplies a processor whose own state is an all-zero rectangle, and whose children are the
 * distinct root views of the registered ad sessions. Each root view goes to the callback paired
 * with the delegate processor. Root views are taken only from ad views that pass f_2.e, are
 * deduplicated by identity, and are ordered by ascending f_2.c value.
 */
package com.iab.omid.library.inmobi.processor;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.inmobi.utils.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONObject;

public class c implements a_2 {

	/**
	 * Delegate processor handed to the callback with every root view.
	 */
	private final a_2 a;

	public c(a_2 delegate) {
		this.a = delegate;
	}

	@Override
	public JSONObject a(View view) {
		return com.iab.omid.library.inmobi.utils.b.a(0, 0, 0, 0);
	}

	@Override
	public void a(View rootViewObject, JSONObject children, a_2.a_3 processCallback, boolean isFriendly, boolean isHidden) {
		// rootViewObject and isFriendly are ignored here; children and isHidden pass through
		// unchanged.
		for (View rootView : a()) {
			processCallback.a(rootView, a, children, isHidden);
		}
	}

	@NonNull
	public ArrayList<View> a() {
		ArrayList<View> rootViews = new ArrayList<>();
		com.iab.omid.library.inmobi.internal.a_2 adSessionRegistry = com.iab.omid.library.inmobi.internal.a_2.c();
		// With no registry the result is an empty list, so the callback is never called.
		if (adSessionRegistry == null) {
			return rootViews;
		}

		Collection<com.iab.omid.library.inmobi.adsession.a_2> adSessions = adSessionRegistry.a();
		Map<View, View> rootTreeMap = new IdentityHashMap<>(adSessions.size() * 2 + 3);

		for (com.iab.omid.library.inmobi.adsession.a_2 adSession : adSessions) {
			View adView = adSession.c();
			if (adView != null) {
				if (f_2.e(adView)) {

					View rootView = adView.getRootView();
					if (rootView != null) {

						// Sessions that share one window give the same root view; the
						// IdentityHashMap compares references, so that root is added only once.
						if (!rootTreeMap.containsKey(rootView)) {
							rootTreeMap.put(rootView, rootView);

							float elevation = f_2.c(rootView);
							int index = rootViews.size();

							// insert so that the list stays sorted by ascending value
							while (index > 0 && f_2.c(rootViews.get(index - 1)) > elevation) {
								index--;
							}

							rootViews.add(index, rootView);
						}
					}
				}
			}
		}

		return rootViews;
	}
}

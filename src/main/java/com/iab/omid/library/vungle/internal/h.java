/*
 * Relays device volume changes to ad sessions, and switches TreeWalker calls with the app's
 * foreground state. c() lazily builds one shared instance from a new settings source and a new
 * receiver factory. a(Context) must come before d() or e(), since both use the receiver d it
 * stores. d() passes itself to b.g(), then calls b.g().e(), TreeWalker h() and d.c(); e() makes
 * the matching calls in the opposite order.
 */
package com.iab.omid.library.vungle.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.vungle.walking.TreeWalker;

public class h implements d.a_2, com.iab.omid.library.vungle.devicevolume.c {

	private static h f = null;
	private final com.iab.omid.library.vungle.devicevolume.e b_3;
	private final com.iab.omid.library.vungle.devicevolume.b c_3;
	/**
	 * Most recent volume from a(float); 0.0 before any callback arrives.
	 */
	private float a = 0.0f;
	private com.iab.omid.library.vungle.devicevolume.d d;
	private c e;

	public h(com.iab.omid.library.vungle.devicevolume.e receiverFactory, com.iab.omid.library.vungle.devicevolume.b settingsSource) {
		this.b_3 = receiverFactory;
		this.c_3 = settingsSource;
	}

	// lazily created shared instance
	public static h c() {
		if (f == null) {
			com.iab.omid.library.vungle.devicevolume.b settingsSource = new com.iab.omid.library.vungle.devicevolume.b();
			com.iab.omid.library.vungle.devicevolume.e receiverFactory = new com.iab.omid.library.vungle.devicevolume.e();
			f = new h(receiverFactory, settingsSource);
		}

		return f;
	}

	public float b() {
		return a;
	}

	/**
	 * d is null until a(Context) runs, so calling this earlier fails with NullPointerException.
	 */
	public void d() {
		b.g().a(this);
		b.g().e();
		TreeWalker.getInstance().h();
		d.c();
	}

	public void e() {
		TreeWalker.getInstance().j();
		b.g().f();
		d.d();
	}

	// stores the new volume and forwards it to every registered ad session
	@Override
	public void a(float volume) {
		this.a = volume;
		c registry = a();
		for (com.iab.omid.library.vungle.adsession.a_2 adSession : registry.a()) {
			adSession.getAdSessionStatePublisher().a(volume);
		}
	}

	/**
	 * The registry from c.c() is fetched once and reused for every later volume change.
	 */
	private c a() {
		if (e == null) {
			e = c.c();
		}

		return e;
	}

	public void a(Context context) {
		com.iab.omid.library.vungle.devicevolume.a_2 settings = c_3.a();
		// new Handler() uses the calling thread's Looper, so the caller's thread must have one.
		d = b_3.a(new Handler(), context, settings, this);
	}

	@Override
	public void a(boolean foreground) {
		// When true, it makes the same TreeWalker h() call that d() makes at start.
		if (foreground) {
			TreeWalker.getInstance().h();
		} else {
			TreeWalker.getInstance().g();
		}
	}

}

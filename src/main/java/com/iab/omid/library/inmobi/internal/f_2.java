/*
 * Relays device volume changes to ad sessions, and switches TreeWalker calls with the app's
 * foreground state. One shared instance comes from c(), built from a new settings source and a new
 * receiver factory. a(Context) must run before d() or e(), because both use the receiver d that it
 * creates. d() hands itself to b.a(), then calls b.a().d(), TreeWalker h() and d.c(); e() makes
 * the matching calls in the opposite order.
 */
package com.iab.omid.library.inmobi.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.inmobi.walking.TreeWalker;

public class f_2 implements b.a_2, com.iab.omid.library.inmobi.devicevolume.c {

	private static f_2 f = null;
	private final com.iab.omid.library.inmobi.devicevolume.e b_3;
	private final com.iab.omid.library.inmobi.devicevolume.b c;
	/**
	 * Last volume reported through a(float); stays 0.0 until the first callback arrives.
	 */
	private float a = 0.0f;
	private com.iab.omid.library.inmobi.devicevolume.d d;
	private a_2 e;

	public f_2(com.iab.omid.library.inmobi.devicevolume.e receiverFactory, com.iab.omid.library.inmobi.devicevolume.b settingsSource) {
		this.b_3 = receiverFactory;
		this.c = settingsSource;
	}

	// lazily created shared instance
	public static f_2 c() {
		if (f == null) {
			com.iab.omid.library.inmobi.devicevolume.b settingsSource = new com.iab.omid.library.inmobi.devicevolume.b();
			com.iab.omid.library.inmobi.devicevolume.e receiverFactory = new com.iab.omid.library.inmobi.devicevolume.e();
			f = new f_2(receiverFactory, settingsSource);
		}

		return f;
	}

	public float b() {
		return a;
	}

	/**
	 * Throws NullPointerException at d.c() if a(Context) has not run yet, because d is still null.
	 */
	public void d() {
		b.a().a(this);
		b.a().d();
		TreeWalker.getInstance().h();
		d.c();
	}

	public void e() {
		TreeWalker.getInstance().j();
		b.a().e();
		d.d();
	}

	// stores the new volume and forwards it to every registered ad session
	@Override
	public void a(float volume) {
		this.a = volume;
		a_2 registry = a();
		for (com.iab.omid.library.inmobi.adsession.a_2 adSession : registry.a()) {
			adSession.getAdSessionStatePublisher().a(volume);
		}
	}

	/**
	 * Looks up the registry once and caches it, so later volume changes skip the a_2.c() call.
	 */
	private a_2 a() {
		if (e == null) {
			e = a_2.c();
		}

		return e;
	}

	public void a(Context context) {
		com.iab.omid.library.inmobi.devicevolume.a_2 settings = c.a();
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one.
		d = b_3.a(new Handler(), context, settings, this);
	}

	@Override
	public void a(boolean foreground) {
		// The true branch makes the same TreeWalker h() call that d() makes at start.
		if (foreground) {
			TreeWalker.getInstance().h();
		} else {
			TreeWalker.getInstance().g();
		}
	}

}

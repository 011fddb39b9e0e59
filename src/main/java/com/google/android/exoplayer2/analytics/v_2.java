/*
 * Supplies values by calling DefaultPlaybackSessionManager.a() afresh on each get().
 */
package com.google.android.exoplayer2.analytics;

import com.google.common.base.Supplier;

public final class v_2 implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DefaultPlaybackSessionManager.a();
    }
}

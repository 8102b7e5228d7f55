package videoplayer;

import c.j.a.c.w0;

import o.k.m_2;
import o.k.n_2;
import o.k.p_2;
import o.r.l0;

/**
 * Observable state starts empty or zero. mediaResult is built without an initial value.
 */
public final class VideoPlayerViewModel extends l0 {
    public final m_2<String> query = new m_2<>("");
    public m_2<String> url = new m_2<String>("");
    public p_2 position = new p_2(0L);
    public n_2 selectedIndex = new n_2(0);
    public final m_2<w0> mediaResult = new m_2<w0>();
}

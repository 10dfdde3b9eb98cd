package d3;

import a3.o_2;

import android.graphics.PointF;

/**
 * Holds nine final parts, each of which may be null.
 */
public class l_2 implements e3.b_2 {
    public final e_2 a;
    public final m_2<PointF, PointF> b;
    public final g_2 c;
    public final b_2 d;
    public final d_2 e;
    public final b_2 h;
    public final b_2 i;
    public final b_2 f;
    public final b_2 g;

    public l_2() {
        // Leaves every part null, so callers of the getters must handle null.
        this(null, null, null, null, null, null, null, null, null);
    }

    public l_2(e_2 a, m_2<PointF, PointF> b, g_2 c, b_2 d, d_2 e, b_2 h, b_2 i, b_2 f, b_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
        this.i = i;
        this.f = f;
        this.g = g;
    }

    // This model creates no content of its own.
    @Override
    public z2.c_2 a(x2.e_2 drawable, f3.a_2 layer) {
        return null;
    }

    public o_2 b() {
        return new o_2(this);
    }

    public e_2 c() {
        return a;
    }

    /**
     * Getter letters do not follow field letters: d returns i, i returns f, j returns g and k
     * returns h.
     */
    public b_2 d() {
        return i;
    }

    public d_2 e() {
        return e;
    }

    public m_2<PointF, PointF> f() {
        return b;
    }

    public b_2 g() {
        return d;
    }

    public g_2 h() {
        return c;
    }

    public b_2 i() {
        return f;
    }

    public b_2 j() {
        return g;
    }

    public b_2 k() {
        return h;
    }
}

package unnamed;

public final class e74 extends sk1.b {
   @Override
   public final sk1 a(sk1 other) {
      if (g()) {
         return other;
      }
      if (other.g()) {
         return this;
      }
      if (this == other) {
         return n();
      }
      d74 x1 = (d74) this.b;
      d74 y1 = (d74) this.c;
      d74 x2 = (d74) other.b;
      d74 y2 = (d74) other.e();
      d74 z1 = (d74) this.d[0];
      d74 z2 = (d74) other.f();
      int[] wide = new int[12];
      int[] t2 = new int[6];
      int[] t3 = new int[6];
      int[] t4 = new int[6];
      int[] z1Limbs = z1.f;
      boolean z1IsOne = g53.N0(z1Limbs);
      int[] u2;
      int[] s2;
      if (z1IsOne) {
         u2 = x2.f;
         s2 = y2.f;
      } else {
         op1.o(z1Limbs, t3);
         op1.k(t3, x2.f, t2);
         op1.k(t3, z1Limbs, t3);
         op1.k(t3, y2.f, t3);
         u2 = t2;
         s2 = t3;
      }
      int[] z2Limbs = z2.f;
      boolean z2IsOne = g53.N0(z2Limbs);
      int[] u1;
      int[] s1;
      if (z2IsOne) {
         u1 = x1.f;
         s1 = y1.f;
      } else {
         op1.o(z2Limbs, t4);
         op1.k(t4, x1.f, wide);
         op1.k(t4, z2Limbs, t4);
         op1.k(t4, y1.f, t4);
         u1 = wide;
         s1 = t4;
      }
      int[] h = new int[6];
      op1.s(u1, u2, h);
      op1.s(s1, s2, t2);
      boolean hIsZero = g53.U0(h);
      lk1 curve = this.a;
      if (hIsZero) {
         if (g53.U0(t2)) {
            return n();
         }
         return curve.i();
      }
      op1.o(h, t3);
      int[] gLimbs = new int[6];
      op1.k(t3, h, gLimbs);
      op1.k(t3, u1, t3);
      int[] modulus = op1.e;
      int bits = 0;
      for (int k = 0; k < 6; k++) {
         bits |= gLimbs[k];
      }
      // Branch-free zero test on gLimbs
      if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
         g53.I1(modulus, modulus, gLimbs);
      } else {
         g53.I1(modulus, gLimbs, gLimbs);
      }
      g53.e1(s1, gLimbs, wide);
      op1.n(g53.E(t3, t3, gLimbs), gLimbs);
      d74 x3 = new d74(t4);
      op1.o(t2, t4);
      op1.s(t4, gLimbs, t4);
      d74 y3 = new d74(gLimbs);
      op1.s(t3, t4, gLimbs);
      if ((g53.j1(gLimbs, t2, wide) != 0 || wide[11] == -1 && g53.z0(12, wide, op1.f)) && g53.J(8, op1.g, wide) != 0) {
         g53.I0(wide, 12, 8);
      }
      op1.m(wide, gLimbs);
      d74 z3 = new d74(h);
      if (!z1IsOne) {
         op1.k(h, z1Limbs, h);
      }
      if (!z2IsOne) {
         op1.k(h, z2Limbs, h);
      }
      mk1[] zs = {z3};
      return new e74(curve, x3, y3, zs);
   }

   @Override
   public final sk1 i() {
      if (g()) {
         return this;
      }
      mk1 negatedY = this.c.m();
      mk1[] zs = this.d;
      return new e74(this.a, this.b, negatedY, zs);
   }

   @Override
   public final sk1 n() {
      if (g()) {
         return this;
      }
      int[] yLimbs = ((d74) this.c).f;
      boolean yIsZero = g53.U0(yLimbs);
      lk1 curve = this.a;
      if (yIsZero) {
         return curve.i();
      }
      d74 x1 = (d74) this.b;
      d74 z1 = (d74) this.d[0];
      int[] ySquared = new int[6];
      op1.o(yLimbs, ySquared);
      int[] t = new int[6];
      op1.o(ySquared, t);
      int[] m = new int[6];
      op1.o(x1.f, m);
      op1.n(g53.E(m, m, m), m);
      op1.k(ySquared, x1.f, ySquared);
      op1.n(g53.v1(6, ySquared), ySquared);
      int[] scaledT = new int[6];
      op1.n(g53.w1(6, t, scaledT), scaledT);
      d74 x3 = new d74(t);
      op1.o(m, t);
      op1.s(t, ySquared, t);
      op1.s(t, ySquared, t);
      d74 y3 = new d74(ySquared);
      op1.s(ySquared, t, ySquared);
      op1.k(ySquared, m, ySquared);
      op1.s(ySquared, scaledT, ySquared);
      d74 z3 = new d74(m);
      if (g53.u1(6, 0, yLimbs, m) != 0 || m[5] == -1 && g53.C0(m, op1.e)) {
         g53.A(m, 6, 4553);
      }
      if (!g53.N0(z1.f)) {
         op1.k(m, z1.f, m);
      }
      return new e74(curve, x3, y3, new mk1[]{z3});
   }

   public e74(lk1 curve, mk1 x, mk1 y) {
      super(curve, x, y);
   }

   public e74(lk1 curve, mk1 x, mk1 y, mk1[] zs) {
      super(curve, x, y, zs);
   }
}

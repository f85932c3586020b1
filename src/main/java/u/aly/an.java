/*
 * Reads and writes an au record over a gv stream in two mirror routines. The read loops over
 * headers from iprot.h() and dispatches on schemeField.c to one of eighteen slots. It stores a
 * value only when schemeField.b equals the code that slot expects, and sets the slot's flag. The
 * write emits each slot whose flag is set, in slot order. The overloads taking bz cast to au and
 * cross over: a(gv, bz) writes through b, and b(gv, bz) reads through a. Both routines call
 * struct.s(): the read after the loop, the write before any output.
 */
package u.aly;

class an extends hd {

    /**
     * A slot missing from the stream keeps its earlier value and flag. A header with a known c but
     * a different b, or with any c outside 1 to 18, is handed to gx.a with its b, and the loop
     * goes on.
     */
    public void a(gv iprot, au struct) throws cf {
        // iprot.f() is paired with iprot.g() on the only return path; an exception from iprot is
        // the only other way out of the loop.
        iprot.f();

        while (true) {
            gs schemeField = iprot.h();
            // a field of type 0 ends the struct
            if (schemeField.b == 0) {
                iprot.g();
                // struct.s() runs once every slot has been filled, so it sees the final values.
                struct.s();
                return;
            }
            // Example: a header with c = 3 and b = 11 stores iprot.v() in struct.c and calls
            // struct.c(true). With c = 3 and b = 2, struct.c is left untouched and 2 goes to gx.a.
            switch (schemeField.c) {
                case 1:
                    if (schemeField.b == 11) {
                        struct.a = iprot.v();
                        struct.a(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 2:
                    if (schemeField.b == 11) {
                        struct.b = iprot.v();
                        struct.b(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 3:
                    if (schemeField.b == 11) {
                        struct.c = iprot.v();
                        struct.c(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 4:
                    if (schemeField.b == 11) {
                        struct.d = iprot.v();
                        struct.d(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 5:
                    if (schemeField.b == 11) {
                        // Slot 5 is kept in the field e_2, while its flag setter is e(boolean);
                        // this is the only slot whose field and setter names differ.
                        struct.e_2 = iprot.v();
                        struct.e(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 6:
                    if (schemeField.b == 11) {
                        struct.f = iprot.v();
                        struct.f(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 7:
                    if (schemeField.b == 11) {
                        struct.g = iprot.v();
                        struct.g(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 8:
                    if (schemeField.b == 11) {
                        struct.h = iprot.v();
                        struct.h(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 9:
                    // Slot 9 is the only nested slot. It expects b = 12, builds a fresh bk, and
                    // lets that bk read itself from iprot before the flag is set, replacing any
                    // earlier struct.i.
                    if (schemeField.b == 12) {
                        struct.i = new bk();
                        struct.i.a(iprot);
                        struct.i(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 10:
                    // Slots 10 and 11 expect b = 2 and take iprot.p(), and slot 14 expects b = 10
                    // and takes iprot.t(). Every remaining slot except 9 expects 11 and takes
                    // iprot.v().
                    if (schemeField.b == 2) {
                        struct.j = iprot.p();
                        struct.j(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 11:
                    if (schemeField.b == 2) {
                        struct.k = iprot.p();
                        struct.k(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 12:
                    if (schemeField.b == 11) {
                        struct.l = iprot.v();
                        struct.l(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 13:
                    if (schemeField.b == 11) {
                        struct.m = iprot.v();
                        struct.m(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 14:
                    if (schemeField.b == 10) {
                        struct.n = iprot.t();
                        struct.n(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 15:
                    if (schemeField.b == 11) {
                        struct.o = iprot.v();
                        struct.o(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 16:
                    if (schemeField.b == 11) {
                        struct.p = iprot.v();
                        struct.p(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 17:
                    if (schemeField.b == 11) {
                        struct.q = iprot.v();
                        struct.q(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                case 18:
                    if (schemeField.b == 11) {
                        struct.r = iprot.v();
                        struct.r(true);
                    } else {
                        gx.a(iprot, schemeField.b);
                    }
                    break;
                default:
                    // Unknown c values are passed on to gx.a instead of failing, so the read
                    // continues past them.
                    gx.a(iprot, schemeField.b);
            }
            // Runs after every header, whether its value was stored or passed on, before the next
            // header is fetched.
            iprot.i();
        }
    }

    @Override
    public void a(gv oprot, bz struct) throws cf {
        b(oprot, (au) struct);
    }

    public void b(gv oprot, au struct) throws cf {
        // struct.s() is called before anything is written, matching its call at the end of a read.
        struct.s();
        // au.t opens the output. Each slot then writes its own au constant, then its value, then
        // oprot.b().
        oprot.a(au.t);
        // Object slots are written only when they are both non-null and flagged, so a flagged null
        // is left out.
        if (struct.a != null) {
            if (struct.a()) {
                oprot.a(au.u_3);
                oprot.a(struct.a);
                oprot.b();
            }
        }
        if (struct.b != null) {
            if (struct.b()) {
                oprot.a(au.v);
                oprot.a(struct.b);
                oprot.b();
            }
        }
        if (struct.c != null) {
            if (struct.c()) {
                oprot.a(au.w);
                oprot.a(struct.c);
                oprot.b();
            }
        }
        if (struct.d != null) {
            if (struct.d()) {
                oprot.a(au.x);
                oprot.a(struct.d);
                oprot.b();
            }
        }
        if (struct.e_2 != null) {
            if (struct.e()) {
                oprot.a(au.y);
                oprot.a(struct.e_2);
                oprot.b();
            }
        }
        if (struct.f != null) {
            if (struct.f()) {
                oprot.a(au.z);
                oprot.a(struct.f);
                oprot.b();
            }
        }
        if (struct.g != null) {
            if (struct.g()) {
                oprot.a(au.A);
                oprot.a(struct.g);
                oprot.b();
            }
        }
        if (struct.h != null) {
            if (struct.h()) {
                oprot.a(au.B);
                oprot.a(struct.h);
                oprot.b();
            }
        }
        if (struct.i != null) {
            if (struct.i()) {
                oprot.a(au.C);
                // The nested record writes itself into oprot between its header constant and
                // oprot.b().
                struct.i.b(oprot);
                oprot.b();
            }
        }
        // j, k and n have no null test, so a set flag writes whatever value they hold.
        if (struct.j()) {
            oprot.a(au.D);
            oprot.a(struct.j);
            oprot.b();
        }
        if (struct.k()) {
            oprot.a(au.E);
            oprot.a(struct.k);
            oprot.b();
        }
        if (struct.l != null) {
            if (struct.l()) {
                oprot.a(au.F);
                oprot.a(struct.l);
                oprot.b();
            }
        }
        if (struct.m != null) {
            if (struct.m()) {
                oprot.a(au.G);
                oprot.a(struct.m);
                oprot.b();
            }
        }
        if (struct.n()) {
            oprot.a(au.H);
            oprot.a(struct.n);
            oprot.b();
        }
        if (struct.o != null) {
            if (struct.o()) {
                oprot.a(au.I);
                oprot.a(struct.o);
                oprot.b();
            }
        }
        if (struct.p != null) {
            if (struct.p()) {
                oprot.a(au.J);
                oprot.a(struct.p);
                oprot.b();
            }
        }
        if (struct.q != null) {
            if (struct.q()) {
                oprot.a(au.K);
                oprot.a(struct.q);
                oprot.b();
            }
        }
        if (struct.r != null) {
            if (struct.r()) {
                oprot.a(au.L);
                oprot.a(struct.r);
                oprot.b();
            }
        }
        // These two calls close the output after slot 18. Slots always come out in order 1 to 18,
        // whatever order they were read in.
        oprot.c();
        oprot.a();
    }

    @Override
    public void b(gv iprot, bz struct) throws cf {
        a(iprot, (au) struct);
    }

}

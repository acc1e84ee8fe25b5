package com.lorvalin.energy.net;

import c.e.a.e_2;
import c.e.a.t;
import c.e.a.w.h_2;
import c.e.a.y.a_2;
import c.e.a.y.b_2;
import c.e.a.y.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObjectTypeAdapter extends t<Object> {

    private final t<Object> delegate = new e_2().a(Object.class);

    @Override
    public Object a(a_2 in) throws IOException {
        b_2 token = in.N();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                in.b();
                while (in.r()) {
                    list.add(a(in));
                }
                in.n();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new h_2<String, Object>();
                in.d();
                while (in.r()) {
                    map.put(in.z(), a(in));
                }
                in.o();
                return map;
            case STRING:
                return in.M();
            case NUMBER:
                double dbNum = in.w();

                if (dbNum > 9.2233720368547758E18) {
                    return dbNum;
                }
                long lngNum = (long) dbNum;
                if (dbNum == lngNum) {
                    try {
                        // whole numbers outside the int range stay long
                        if (lngNum == (int) lngNum) {
                            return (int) lngNum;
                        }
                        return lngNum;
                    } catch (Exception e) {
                        return lngNum;
                    }
                } else {
                    return dbNum;
                }
            case BOOLEAN:
                return in.v();
            case NULL:
                in.L();
                return null;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void a(c_2 out, Object value) throws IOException {
        delegate.a(out, value);
    }


}

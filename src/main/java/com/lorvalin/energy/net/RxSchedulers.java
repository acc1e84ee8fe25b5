package com.lorvalin.energy.net;

import d.a.i;
import d.a.p.c.a_2;
import d.a.v.b_2;

public class RxSchedulers {

    /**
     * 转换操作符
     */
    public static <T> i applySchedulers(final i<T> so) {
        return so.b(b_2.a())
                .c(b_2.a())
                .a(a_2.a());
    }
}

/*
 * Contract for views handed to presenters; each must provide release.
 */
package com.lorvalin.energy.base;

public interface BaseView {
    void release();
}

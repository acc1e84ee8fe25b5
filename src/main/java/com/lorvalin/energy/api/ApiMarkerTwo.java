/*
 * Empty interface that declares no members, so implementing it requires no methods.
 */
package com.lorvalin.energy.api;

public interface ApiMarkerTwo {


}

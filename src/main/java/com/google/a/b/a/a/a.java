/*
 * Declares a public interface with no methods, so implementing it adds no obligations.
 */
package com.google.a.b.a.a;

public interface a {

}

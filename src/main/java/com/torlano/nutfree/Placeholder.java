/*
 * Declares an empty final class with no fields or methods.
 */
package com.torlano.nutfree;

public final class Placeholder {

}

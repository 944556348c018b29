/*
 * Declares an empty class with no fields or methods.
 */
package com.belvaren.tiexue2015_mm.emeny;

public class EmenyFactory {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixrivik.tatsujin;

public  class TatsujinConfig  {
}

/*
 * Declares an empty package-private class with no fields or methods.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

class PlaceholderHolder {

}

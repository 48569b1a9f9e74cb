/*
 * Declares a single contract: an object that supplies a text label.
 */
package au.com.valrevan.recyclerview.adapter;

public interface LabelProvider {
    String getLabel();
}

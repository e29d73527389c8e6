/*
 * Marker subtype of ViewModelEntryPoint that adds no members of its own.
 */
package app.viewmodel;

public interface HiltViewModelEntryPoint extends HiltViewModelFactory.ViewModelEntryPoint {
}

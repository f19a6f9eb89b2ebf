/*
 * Holds the api object; construction does nothing else.
 */
package unnamed;

/** Tells Dart of released instances through its api. */
public final class ReferenceReleaser {
    public final Object api;

    public ReferenceReleaser(Object api) {
        this.api = api;
    }
}

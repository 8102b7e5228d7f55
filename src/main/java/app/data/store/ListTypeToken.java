package app.data.store;

import java.util.ArrayList;

/**
 * Fixes ArrayList<Object> in the superclass declaration, so it survives type erasure.
 */
public final class ListTypeToken extends c.j.d.d0.a<ArrayList<Object>> {
}

/*
 * Gives Gson the generic type ArrayList<Object> that loadList parses into.
 */
package app.data.store;

import java.util.ArrayList;

public final class ListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Object>> {
}

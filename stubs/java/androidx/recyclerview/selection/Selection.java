// Stand-in for androidx.recyclerview:recyclerview-selection; the real library is not served here.
package androidx.recyclerview.selection;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class Selection<K> implements Iterable<K> {
    /**
     * One set only; the library's Selection also counts provisional keys in contains and size.
     */
    final Set<K> selection = new LinkedHashSet<>();

    public boolean contains(K key) {
        return selection.contains(key);
    }

    public int size() {
        return selection.size();
    }

    public boolean isEmpty() {
        return selection.isEmpty();
    }

    @Override
    public Iterator<K> iterator() {
        return Collections.unmodifiableSet(selection).iterator();
    }

    @Override
    public String toString() {
        return "Selection{" + selection + "}";
    }
}

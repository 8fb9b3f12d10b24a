/*
 * Tracks objects through weak references, so registering them never keeps them alive. register
 * adds an object, and getAliveInstances returns those not yet collected. Every access to the
 * shared map locks on that map.
 */
package app.util;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class WeakRegistry {
    public static final HashMap registry = new HashMap();

    public static void register(Object obj) {
        HashMap hashMap = registry;
        synchronized (hashMap) {
            // Every object goes under this one fixed key, whatever its class, and the list is
            // created on first use.
            String name = "app.ad.nativead.BaseNativeAd";
            LinkedList linkedList = (LinkedList) hashMap.get(name);
            if (linkedList == null) {
                linkedList = new LinkedList();
                hashMap.put(name, linkedList);
            }
            linkedList.add(new WeakReference(obj));
        }
    }

    /**
     * Returns a new list that callers can change freely, and prunes cleared references as a side
     * effect.
     */
    public static LinkedList getAliveInstances() {
        HashMap hashMap = registry;
        LinkedList linkedList;
        synchronized (hashMap) {
            String name = "app.ad.nativead.BaseNativeAd";
            List list = (List) hashMap.get(name);
            linkedList = new LinkedList();
            if (list != null && !list.isEmpty()) {
                // Collects the live referents and drops the cleared references.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object obj = ((WeakReference) it.next()).get();
                    if (obj != null) {
                        linkedList.add(obj);
                    } else {
                        it.remove();
                    }
                }
            } else {
                // An absent or empty list is dropped from the map, while a list that pruning has
                // just emptied stays until the next call.
                hashMap.remove(name);
            }
        }
        return linkedList;
    }
}

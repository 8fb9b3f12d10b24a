package xml;

import org.w3c.dom.Node;

/**
 * A DOM node held for the xml reader.
 */
public class NodeWrapper {
    public final Node node;

    /**
     * The node is held as given, null included.
     */
    public NodeWrapper(Node node) {
        this.node = node;
    }
}

/*
 * Wraps a DOM Element as an XmlNode, passing it to the superclass and also keeping it in a public
 * field.
 */
package dom;

import org.w3c.dom.Element;

public final class XmlElementNode extends xml.NodeWrapper implements XmlNode {
    public final Element element;

    public XmlElementNode(Element element) {
        super(element);
        this.element = element;
    }
}

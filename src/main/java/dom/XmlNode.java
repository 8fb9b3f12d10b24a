package dom;

/**
 * A node of a parsed xml document.
 */
public interface XmlNode {
}

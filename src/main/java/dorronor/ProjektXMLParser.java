/*
 * Converts string maps to and from XML in two ways. JDOM writes a flat map as child elements under
 * a root named "undefined" and reads the root's children back as name/text pairs. XStream handles
 * nested HashMaps through one lazily built instance that accepts only null, primitives, Map,
 * HashMap and String.
 */
package dorronor;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom2.DocType;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class ProjektXMLParser {

	private static XStream xStream;

	public static String mapToXMLString(Map<?, ?> map) {
		Document doc = new Document(); // root Dokument
		Element root = new Element("undefined"); // Wurzel aller Elemente
		DocType dtype = new DocType(root.getName());
		doc.setRootElement(root);
		doc.setDocType(dtype);
		for (Map.Entry<?, ?> element : map.entrySet()) {
			// Keys become element names through String.valueOf, so a key that is not a legal XML
			// name makes the JDOM Element constructor throw.
			Element e = new Element(String.valueOf(element.getKey()));
			e.addContent(String.valueOf(element.getValue()));
			root.addContent(e);
		}

		XMLOutputter out = new XMLOutputter(Format.getCompactFormat()); // documentToString
		System.out.println(out.outputString(doc));
		return out.outputString(doc);

	}

	public static Map<String, String> XMLStringToMap(String xml) throws JDOMException, IOException {
		Map<String, String> map = new HashMap<String, String>();
		SAXBuilder builder = new SAXBuilder();
		// keine externen Entities / DTDs nachladen
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document doc = builder.build(new StringReader(xml));
		// The root's name is never checked; only its direct children are read.
		List<Element> childs = doc.getRootElement().getChildren();
		for (Element element : childs) {
			// A repeated element name overwrites the earlier entry, and getText keeps only the
			// element's own text, not that of nested elements.
			map.put(element.getName(), element.getText());
		}
		return map;
	}

	private static XStream getXStreamInstance() {
		if (xStream == null) {
			xStream = new XStream();
			xStream.alias("map", Map.class);
			// NONE clears all permissions first, so only the types added after it can be
			// deserialized.
			xStream.addPermission(NoTypePermission.NONE);
			xStream.addPermission(NullPermission.NULL);
			xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
			xStream.allowTypes(new Class[] { Map.class, HashMap.class, String.class });
		}
		return xStream;
	}

	public static String getXMLStringFromHashMapInHashMap(HashMap<String, HashMap<String, String>> hhm) {
		return getXStreamInstance().toXML(hhm);

	}

	@SuppressWarnings("unchecked")
	public static HashMap<String, HashMap<String, String>> getHashMapInHashMapFromXML(String xml) {
		// Removing CR and LF also strips them from values: a stored "a\r\nb" comes back as "ab".
		String cleanString = xml.replaceAll("\r", "");
		cleanString = cleanString.replaceAll("\n", "");
		return (HashMap<String, HashMap<String, String>>) getXStreamInstance().fromXML(cleanString);
	}
}

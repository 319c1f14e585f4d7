/*
 * Checks both XML conversions of ProjektXMLParser through round trips and edge cases. The flat
 * form is tested for its undefined root, escaping, duplicate tags, malformed input and external
 * entities. The nested map-of-maps form is tested for equality after a round trip, newline removal
 * inside values and rejection of disallowed class names.
 */
package dorronor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.thoughtworks.xstream.security.ForbiddenClassException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jdom2.JDOMException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ProjektXMLParserTest {

	/**
	 * A LinkedHashMap keeps a before b, so the expected string in the first test matches the
	 * element order, and the value for b holds characters that XML must escape.
	 */
	private static Map<String, String> beispiel() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("a", "1");
		map.put("b", "x & <y");
		return map;
	}

	@Test
	public void mapToXMLStringSchreibtJedenEintragUnterUndefined() {
		String xml = ProjektXMLParser.mapToXMLString(beispiel());
		assertTrue(xml.contains("<undefined><a>1</a><b>x &amp; &lt;y</b></undefined>"), xml);
	}

	@Test
	public void XMLStringToMapLiestMapToXMLStringZurueck() throws Exception {
		assertEquals(beispiel(), ProjektXMLParser.XMLStringToMap(ProjektXMLParser.mapToXMLString(beispiel())));
	}

	@Test
	public void XMLStringToMapBehaeltLetztenTextUndWirftBeiKaputtemXML() throws Exception {
		// With two a elements the later text wins, so 1 is overwritten by 2, while an unclosed a
		// element makes the parse throw.
		assertEquals(Map.of("a", "2"), ProjektXMLParser.XMLStringToMap("<undefined><a>1</a><a>2</a></undefined>"));
		assertThrows(JDOMException.class, () -> ProjektXMLParser.XMLStringToMap("<undefined><a></undefined>"));
	}

	@Test
	public void XMLStringToMapLaedtKeineExterneEntity(@TempDir Path ordner) throws Exception {
		Path datei = Files.writeString(ordner.resolve("geheim.txt"), "GEHEIM");
		// Declares an external entity pointing at a freshly written temporary file, so the parsed
		// value would contain its text only if the entity were resolved.
		String xml = "<!DOCTYPE undefined [<!ENTITY x SYSTEM \"" + datei.toUri() + "\">]>"
				+ "<undefined><a>&x;</a></undefined>";
		assertFalse(ProjektXMLParser.XMLStringToMap(xml).get("a").contains("GEHEIM"));
	}

	@Test
	public void hashMapInHashMapKommtGleichZurueck() {
		HashMap<String, HashMap<String, String>> hhm = new HashMap<String, HashMap<String, String>>();
		hhm.put("eins", new HashMap<String, String>(Map.of("a", "1", "b", "2")));
		hhm.put("zwei", new HashMap<String, String>(Map.of("c", "3")));
		String xml = ProjektXMLParser.getXMLStringFromHashMapInHashMap(hhm);
		assertEquals(hhm, ProjektXMLParser.getHashMapInHashMapFromXML(xml));
	}

	@Test
	public void getHashMapInHashMapFromXMLEntferntZeilenumbrueche() {
		HashMap<String, HashMap<String, String>> hhm = new HashMap<String, HashMap<String, String>>();
		hhm.put("eins", new HashMap<String, String>(Map.of("a", "x\ny")));
		String xml = ProjektXMLParser.getXMLStringFromHashMapInHashMap(hhm);
		// The stored value x\ny comes back as xy, so line breaks inside values do not survive the
		// nested round trip.
		assertEquals("xy", ProjektXMLParser.getHashMapInHashMapFromXML(xml).get("eins").get("a"));
	}

	@Test
	public void getHashMapInHashMapFromXMLVerweigertNichtErlaubteTypen() {
		// A bare java.io.File element names a type the nested reader does not permit, so XStream
		// refuses it instead of building the object.
		assertThrows(ForbiddenClassException.class,
				() -> ProjektXMLParser.getHashMapInHashMapFromXML("<java.io.File>/tmp</java.io.File>"));
	}
}

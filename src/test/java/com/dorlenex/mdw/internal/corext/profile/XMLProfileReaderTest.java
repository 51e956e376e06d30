/*
 * Tests the XML profile reader in three ways: against a handler that records events, through a
 * round trip via the writer, and by loading into a fragment. The class acts as both source and
 * requestor and records accepted fragments and reported locations in fields. JUnit creates these
 * fields fresh for each test method.
 */
package com.dorlenex.mdw.internal.corext.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.dorlenex.mdw.core.CoreException;
import com.dorlenex.mdw.core.Metamodel;
import com.dorlenex.mdw.core.Workbench;
import com.dorlenex.mdw.core.util.io.XMLWriter;
import com.dorlenex.mdw.corext.lang.ClassResolver;
import com.dorlenex.mdw.corext.lang.ExceptionHandler;
import com.dorlenex.mdw.corext.lang.InvocableRequestor;
import com.dorlenex.mdw.corext.lang.InvocableSource;
import com.dorlenex.mdw.corext.lang.ProfileElement;
import com.dorlenex.mdw.corext.lang.ProfileFragment;
import com.dorlenex.mdw.corext.profile.ProfileContentHandler;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class XMLProfileReaderTest implements InvocableSource, InvocableRequestor {

	private static final String PROFILE = "<profile metamodel='uml'>\n<element name='A&amp;&lt;&quot;' baseClass='java.lang.Object'>"
			+ "<parent name='P'/><stereotype name='s'/><other/></element>\n<element name='B' baseClass='java.lang.String'/></profile>";

	private final Workbench workbench = new Workbench();
	private final List<String> stack = new ArrayList<>();
	private ProfileFragment accepted;

	@Override
	public String getName() {
		return "c.pfl";
	}

	@Override
	public String getPath() {
		// The failure tests expect this path to be reported as "a.b.c".
		return "a/b/c.pfl";
	}

	@Override
	public Workbench getWorkbench() {
		return workbench;
	}

	@Override
	public ClassResolver getClassResolver() {
		return Class::forName;
	}

	@Override
	public ExceptionHandler getExceptionHandler() {
		// Collects each reported location as "name path line" so assertFails can compare them.
		return (filename, path, lineNumber) -> stack.add(filename + " " + path + " " + lineNumber);
	}

	@Override
	public ProfileFragment createProfile(Metamodel metamodel) {
		return new ProfileFragment(metamodel);
	}

	@Override
	public void acceptProfile(ProfileFragment profile) {
		// Keeps the last accepted fragment for the assertions.
		accepted = profile;
	}

	private static void read(ProfileContentHandler handler, String xml) throws CoreException {
		// Encodes the string as UTF-8 bytes so the reader sees exactly its characters.
		new XMLProfileReader().read(handler, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	private static List<String> events(String xml) throws CoreException {
		final List<String> events = new ArrayList<>();
		// Records each callback as a short string so whole documents compare as one list; "/"
		// marks an exit.
		read(new ProfileContentHandler() {

			@Override
			public void enterProfile(String metamodelID) {
				events.add("profile " + metamodelID);
			}

			@Override
			public void exitProfile() {
				events.add("/profile");
			}

			@Override
			public void enterElement(String name, String baseClassName) {
				events.add("element " + name + " " + baseClassName);
			}

			@Override
			public void exitElement() {
				events.add("/element");
			}

			@Override
			public void acceptParent(String name) {
				events.add("parent " + name);
			}

			@Override
			public void acceptStereotype(String name) {
				events.add("stereotype " + name);
			}
		}, xml);
		return events;
	}

	private void load(String xml) throws CoreException {
		// The test instance serves as both source and requestor.
		read(new InvocableProfileHandler(this, this), xml);
	}

	@Test
	public void readsEventsInDocumentOrder() throws CoreException {
		// Expects the entities in A's name to be decoded and no entry for <other/>.
		assertEquals(Arrays.asList("profile uml", "element A&<\" java.lang.Object", "parent P", "stereotype s", "/element",
				"element B java.lang.String", "/element", "/profile"), events(PROFILE));
	}

	@Test
	public void writtenProfileReadsBackToSameEvents() throws CoreException {
		// Drops B's base class to check that an absent attribute also survives the writer and
		// reads back to the same events.
		String profile = PROFILE.replace(" baseClass='java.lang.String'", "");
		StringWriter out = new StringWriter();
		read(new ProfileContentWriter(new XMLWriter(out)), profile);
		assertEquals(events(profile), events(out.toString()));
	}

	@Test
	public void loadsProfileIntoFragment() throws CoreException {
		Metamodel uml = new Metamodel("uml");
		// Registering "uml" lets the loader resolve metamodel='uml' to this exact instance.
		workbench.getMetamodelManager().register(uml);
		load(PROFILE);
		assertSame(uml, accepted.getMetamodel());
		ProfileElement a = accepted.getElements().get(0);
		assertEquals("A&<\"", a.getName());
		assertSame(Object.class, a.getBaseClass());
		assertEquals(Arrays.asList("P"), a.getParentNames());
		assertEquals(Arrays.asList("s"), a.getStereotypeNames());
	}

	@Test
	public void unresolvableBaseClassReportsFilePathAndLine() {
		workbench.getMetamodelManager().register(new Metamodel("uml"));
		assertFails(PROFILE.replace("java.lang.String", "no.Such"), "no.Such", "c.pfl a.b.c 3");
	}

	@Test
	public void unknownMetamodelFails() {
		assertFails(PROFILE, "Unknown metamodel: uml", "c.pfl a.b.c 1");
	}

	@Test(expected = CoreException.class)
	public void malformedXmlFails() throws CoreException {
		// The unclosed elements make the parse fail, and the failure must surface as a
		// CoreException.
		events("<profile metamodel='uml'><element>");
	}

	private void assertFails(String xml, String message, String stackElement) {
		// Passes only when load throws, because fail() raises an AssertionError, which this catch
		// does not take.
		try {
			load(xml);
			fail();
		} catch (CoreException e) {
			assertEquals(message, e.getMessage());
			assertEquals(Arrays.asList(stackElement), stack);
		}
	}

}

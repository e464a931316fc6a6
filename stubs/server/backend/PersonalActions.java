/* Part of the backend stand-in (see Backend.java). */
package backend;

public class PersonalActions {
	static void register() {
	}
}

/* Part of the backend stand-in (see Backend.java). */
package backend;

public class TalentActions {
	static void register() {
	}
}

/* Part of the backend stand-in (see Backend.java). */
package backend;

public class JobActions {
	static void register() {
	}
}

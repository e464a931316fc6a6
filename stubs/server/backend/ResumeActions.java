/* Part of the backend stand-in (see Backend.java). */
package backend;

public class ResumeActions {
	static void register() {
	}
}

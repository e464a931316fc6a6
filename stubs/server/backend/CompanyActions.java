/* Part of the backend stand-in (see Backend.java). */
package backend;

public class CompanyActions {
	static void register() {
	}
}

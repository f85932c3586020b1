/*
 * Empty class with no members.
 */
package quavalio.jianzhiss.com.quavalio.https;

public class HttpsManager {
}

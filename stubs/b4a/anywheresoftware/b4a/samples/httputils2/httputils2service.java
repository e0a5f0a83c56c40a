// Replacement of the HttpUtils2 service module: the app only names its type; httpjob does the work.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}

// Stand-in for Sigmob's relocated Volley ParseError: a response that could not be parsed.
package com.czhj.volley;

public class ParseError extends VolleyError {
    public ParseError(NetworkResponse response) { super(response); }

    public ParseError(Throwable cause) { super(cause); }
}

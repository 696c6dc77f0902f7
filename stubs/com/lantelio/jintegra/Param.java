// Stand-in for the COM bridge runtime's Param: the description of one parameter of a COM member,
// kept by MemberDesc; the bridge's own classes use none of its members.
package com.lantelio.jintegra;

public class Param {
}

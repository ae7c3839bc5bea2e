/* Stand-in for TopOn's ATAdInfo (com.anythink.core.api): the facts about a shown ad. The callers
 * read none of its members, and in this build no ad is ever shown, so it carries nothing. */
package com.anythink.core.api;

public class ATAdInfo {
}

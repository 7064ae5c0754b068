package org.bukkit;

//stand-in for Bukkit's ChatColor: the colours this plug-in uses, printed as the section sign and their code
public enum ChatColor {
	AQUA('b'), DARK_GREEN('2'), GOLD('6'), GREEN('a'), RED('c'), WHITE('f');

	private static final String CODES = "0123456789abcdefklmnor";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	//turn altColorChar followed by a colour code into the section sign
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			char next = Character.toLowerCase(chars[i + 1]);
			if (chars[i] == altColorChar && CODES.indexOf(next) >= 0) {
				chars[i] = '\u00A7';
				chars[i + 1] = next;
			}
		}
		return new String(chars);
	}

	public static String stripColor(String text) {
		return text.replaceAll("\u00A7[" + CODES + "]", "");
	}
}

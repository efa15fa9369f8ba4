/*
 * Evaluates + - * / expressions with parentheses by rewriting the text. evaluate replaces each
 * innermost parenthesised group with its value. reduceTerms repeatedly computes the leftmost * or
 * /, and then + or -, splicing each result back in as a double, so "1+2*3" returns "7.0". The
 * static tokenLength is written during each call, so concurrent calls share it. isValidExpression
 * separately checks bracket counts and zero divisors.
 */
package com.norrelor.app.util;

/**
 * 计算 加 减 乘 除 表达式 的计算器
 *
 */
public final class ExpressionEvaluator {

	private static ExpressionEvaluator s_instance = null;
	private static int tokenLength = 0;

	public static ExpressionEvaluator getInstance() {
		if (null == s_instance) {
			s_instance = new ExpressionEvaluator();
		}
		return s_instance;
	}

	/**
	 * 计算表达式
	 */
	public static String evaluate(String expression) {
		char[] data = expression.toCharArray();
		tokenLength = 0;
		int start = 0;
		// compute the expression within parenthess
		for (int i = 0; i < data.length; i++) {
			if ('(' == data[i]) {
				// start ends at the last '(' before the first ')', so the innermost group is
				// reduced first; "2*(3+(1+1))" becomes "2*(3+2.0)".
				start = i;
			}
			if (')' == data[i]) {
				String sub = expression.substring(start + 1, i);
				expression = expression.substring(0, start)
						+ reduceTerms(sub, '*', '/')
						+ expression.substring((i + 1), expression.length());
				// 替换后从头重新扫描
				tokenLength = 0;
				start = 0;
				data = expression.toCharArray();
				// Setting i to -1 makes the loop's i++ restart the scan at 0 over the rewritten
				// text.
				i = -1;
			} else {
				if (i == data.length - 1) {
					return reduceTerms(expression, '*', '/');
				}
			}

		}
		return reduceTerms(expression, '*', '/');
	}

	/**
	 * 对表达式进行拆分，逐步进行运算 最终返回运算结果
	 */
	private static String reduceTerms(String expression, char opp1, char opp2) {
		outer:
		while (true) {
			char[] array = expression.toCharArray();
			int operIndex = 0;
			for (int i = 0; i < array.length; i++) {
				// Searching for * and / first, and turning to + and - only once none remain, gives
				// multiplication and division precedence.
				if (array[i] == opp1 || array[i] == opp2) {
					// 首字符的正负号不作为运算符
					if (i != 0) {
						operIndex = i;
						break;
					}
				} else if (i == array.length - 1) {
					// 首字符的正负号不算, 如 "-3.0" 已是结果
					if ((expression.indexOf('+', 1) == -1)
							&& (expression.indexOf('-', 1) == -1)) {
						return expression;
					}
					// This is reached only when no * or / remains after position 0, so the rest of
					// this call works on + and -.
					opp1 = '+';
					opp2 = '-';
					continue outer;
				}
			}
			// Reached when no operator was found, for example with an empty string, which comes
			// back unchanged.
			if (operIndex == 0) {
				return expression;
			}
			/*
			 * 下面得到运算符左右出现所有的数字
			 */
			// 左边的数字
			String s1 = expression.substring(0, operIndex);
			char[] s1Array = s1.toCharArray();
			boolean operatorFlag = false;
			int lastOperatorIndex = 0;
			for (int i = s1Array.length - 1; i >= 0; i--) {
				switch (s1Array[i]) {
				case '+':
					operatorFlag = true;
					lastOperatorIndex = i;
					break;
				case '-':
					operatorFlag = true;
					lastOperatorIndex = i;
					break;
				case '*':
					operatorFlag = true;
					lastOperatorIndex = i;
					break;
				case '/':
					operatorFlag = true;
					lastOperatorIndex = i;
				default:
					break;
				}
				if (operatorFlag) {
					break;
				}
			}
			double num1 = 0.0D;
			// Index 0 means there is no earlier operator, or only a leading sign, so all of s1 is
			// the operand. Otherwise parsing starts at that operator, so its sign travels with the
			// number: in "1+2*3", num1 comes from "+2" and leftNumLength is 2.
			if (lastOperatorIndex == 0) {
				num1 = Double.parseDouble(s1);
				tokenLength = s1.length();
			} else {
				num1 = Double.parseDouble(s1.substring(lastOperatorIndex, s1
						.length()));
				tokenLength = s1.substring(lastOperatorIndex, s1.length())
						.length();
			}
			int leftNumLength = tokenLength;

			// /////////以上是得到左边的所有数字
			// 右边的数字
			String s2 = expression.substring(operIndex + 1, array.length);

			int secondOperIndex = 0;
			char[] array2 = s2.toCharArray();
			operatorFlag = false;
			// 除去首字符是负数的 正负号
			for (int i = 0; i < array2.length; i++) {
				switch (array2[i]) {
				case '+':
					if (i != 0) {
						operatorFlag = true;
						secondOperIndex = i;
					} else {
						secondOperIndex = i;
					}
					break;
				case '-':
					if (i != 0) {
						secondOperIndex = i;
						operatorFlag = true;
					} else {
						secondOperIndex = i;
					}
					break;
				case '*':
					if (i != 0) {
						secondOperIndex = i;
						operatorFlag = true;
					} else {
						secondOperIndex = i;
					}
					break;
				case '/':
					if (i != 0) {
						secondOperIndex = i;
						operatorFlag = true;
					} else {
						secondOperIndex = i;
					}
					break;
				default:
					break;
				}
				if (operatorFlag) {
					break;
				}
			}
			double num2 = 0.00D;
			// 将要进行运算的表达式
			if (secondOperIndex == 0) {
				num2 = Double.parseDouble(s2);
				tokenLength = s2.length();
				if (operatorFlag) {
					tokenLength = tokenLength + 1;
				}

			} else {
				num2 = Double
						.parseDouble(s2.substring(0, secondOperIndex));

				tokenLength = s2.substring(0, secondOperIndex).length();
			}
			int rightNumLength = tokenLength;
			/*
			 * evaluated the new expression
			 */

			// 将要进行运算的表达式 左边的表达式
			String newExpression = expression.substring(0, operIndex
					- leftNumLength + 1);

			// A prefix with no operator is just the first character of an unsigned operand, such
			// as "1" in "1+6.0", so it is dropped.
			if ((newExpression.indexOf('+') == -1)
					&& (newExpression.indexOf('*') == -1)
					&& (newExpression.indexOf('/') == -1)
					&& newExpression.lastIndexOf('-') == -1) {
				newExpression = "";
			}

			if (newExpression != "") {
				// A prefix ending in '-' has already given that minus to num1 as its sign, so the
				// minus is removed to avoid doubling it: "1-2*3" becomes "1" plus "-6.0", giving
				// "1-6.0".
				if (newExpression.lastIndexOf('-') == newExpression.length() - 1) {
					newExpression = newExpression.substring(0, operIndex
							- leftNumLength);

				}
			} else {
				newExpression = "";
			}
			// 左边的追加表达式
			StringBuilder temp = new StringBuilder(newExpression);
			String tokenOper = String.valueOf(array[operIndex]);
			double result = 0.0D;
			if (tokenOper.equals("*")) {
				result = num1 * num2;
			}
			if (tokenOper.equals("-")) {
				result = num1 - num2;
			}
			if (tokenOper.equals("/")) {
				result = num1 / num2;
			}
			if (tokenOper.equals("+")) {
				result = num1 + num2;
			}

			// The new text is the prefix, then the result, then everything after the right
			// operand, so "1+2*3" becomes "1+6.0".
			expression = temp.append(result).append(
					expression.substring(operIndex + rightNumLength + 1))
					.toString();
			// A single leading minus with no other operator is a negative final value such as
			// "-3.0", so it is returned directly.
			if (expression.lastIndexOf('-') == 0) {
				if ((expression.indexOf('+') == -1)
						&& (expression.indexOf('*') == -1)
						&& (expression.indexOf('/') == -1)) {
					return expression;
				}
			}
		}
	}

	/**
	 * 判断表达是是否正确
	 */
	public static boolean isValidExpression(String expression) {

		// An expression is valid when its bracket counts match and no '/' is followed by a zero
		// divisor or by nothing. Bracket order and operator placement are not checked.
		boolean flag = false;
		int noneNegFlag = 1;
		int numLeftBracket = 0;
		int numRightBracket = 0;
		int opCount = 0;
		char[] array = expression.toCharArray();
		for (int i = 0; i < array.length; i++) {
			if ('(' == array[i]) {
				numLeftBracket += 1;
			}
			if (')' == array[i]) {
				numRightBracket += 1;
			}
			if ('/' == array[i]) {
				// 除数缺失或为零 (如 "/0"、"/0.0") 时无效, "/0.5" 有效
				int j = i + 1;
				while (j < array.length && (array[j] == '0' || array[j] == '.')) {
					j++;
				}
				if (j == array.length || (j > i + 1 && !Character.isDigit(array[j]))) {
					noneNegFlag = 0;
				}
			}
			if (array[i] == '+' || array[i] == '-' || array[i] == '*'
					|| array[i] == '/') {
				opCount++;
			}
			// An expression with no operator by its last character gets an extra right-bracket
			// count; "5" counts 0 left and 1 right and is rejected.
			if (i == array.length - 1 && opCount == 0) {
				numRightBracket ++;
			}

		}
		if (noneNegFlag != 0) {
			if (numLeftBracket == numRightBracket) {
				flag = true;
			}
		}
		return flag;
	}
}

// Stand-in for the property-sheet library.
package com.l2fprod.common.propertysheet;

import javax.swing.JPanel;

public class PropertySheetPanel extends JPanel
{
}

package weblogic.marathon.ejb.panels;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Implementers are used in the RelationEditor
 * Forwards accessors to the 'other' relation roles objects.
 */
public interface IRelationRoleEditor {

	/**
	 * Gets the CMRFieldNameCB property (javax.swing.JComboBox) value.
	 * @return The CMRFieldNameCB property value.
	 */
	public JComboBox getCMRFieldNameCB();

	/**
	 * Gets the CMRFieldName property (javax.swing.JLabel) value.
	 * @return The CMRFieldName property value.
	 */
	public JLabel getCMRFieldNameL();

	/**
	 * Gets the CMRFieldTypeCB property (javax.swing.JComboBox) value.
	 * @return The CMRFieldTypeCB property value.
	 */
	public JComboBox getCMRFieldTypeCB();

	/**
	 * Gets the CMRFieldType property (javax.swing.JLabel) value.
	 * @return The CMRFieldType property value.
	 */
	public JLabel getCMRFieldTypeL();
}

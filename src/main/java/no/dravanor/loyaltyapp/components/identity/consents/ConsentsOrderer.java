/*
 * Reorders the consents map of a MemberSchemaRRO to follow its consentsOrder list, replacing the
 * map with a new LinkedHashMap so iteration follows that order.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

public class ConsentsOrderer {
  private boolean sizesMatch(LinkedHashMap<String, Object> left, List<String> right) {
    return right.size() == left.size();
  }

  /**
   * Keys in the order list that are absent from the map are skipped. A repeated key is written
   * again at its first position without moving it.
   */
  private void copyInOrder(LinkedHashMap<String, Object> left, List<String> right,
      LinkedHashMap<String, Object> out) {
    for (String key : right) {
      for (Map.Entry<String, Object> entry : left.entrySet()) {
        if (entry.getKey().equals(key)) {
          out.put(entry.getKey(), entry.getValue());
          break;
        }
      }
    }
  }

  public void orderConsents(MemberSchemaRRO rro) {
    // With a null or empty order list the map is left exactly as it was.
    if (rro.getConsentsOrder() == null || rro.getConsentsOrder().isEmpty()) return;

    LinkedHashMap<String, Object> orderedConsents = new LinkedHashMap<>();
    if (sizesMatch(rro.getConsents(), rro.getConsentsOrder())
        && rro.getConsentsOrder().containsAll(rro.getConsents().keySet())) {
      // These can be copied in the exact order
      copyInOrder(rro.getConsents(), rro.getConsentsOrder(), orderedConsents);
    } else {
      // Consents missing from the order list are appended after the ordered ones
      copyInOrder(rro.getConsents(), rro.getConsentsOrder(), orderedConsents);
      // For example, consents {a, b, c} with order [c, a] gives c and a from the first pass, then
      // b is appended here, giving c, a, b.
      for (Map.Entry<String, Object> entry : rro.getConsents().entrySet()) {
        if (orderedConsents.get(entry.getKey()) == null) {
          orderedConsents.put(entry.getKey(), entry.getValue());
        }
      }
    }

    rro.setConsents(orderedConsents);
  }
}
